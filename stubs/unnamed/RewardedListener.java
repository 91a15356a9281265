// Compile scaffolding standing in for the ad SDK's RewardedListener.
package unnamed;

public interface RewardedListener {
}
