// Compile scaffolding standing in for the ad SDK's SignalsCallback.
package unnamed;

public interface SignalsCallback {
}
