// Compile scaffolding standing in for the ad SDK's SignalBase.
package unnamed;

public interface SignalBase {
}
