// Compile scaffolding standing in for the ad SDK's EngineCallback.
package unnamed;

public interface EngineCallback {
    void onFailure();
}
