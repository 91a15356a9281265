// Compile scaffolding standing in for the ad SDK's EngineViewClient.
package unnamed;

public interface EngineViewClient {
}
