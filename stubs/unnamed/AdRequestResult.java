// Compile scaffolding standing in for the ad SDK's AdRequestResult.
package unnamed;

public interface AdRequestResult {
}
