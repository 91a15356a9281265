// Compile scaffolding standing in for the ad SDK's SignalResult.
package unnamed;

public interface SignalResult {
}
