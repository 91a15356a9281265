// Compile scaffolding standing in for the ad SDK's RewardItem.
package unnamed;

public interface RewardItem {
    int getAmount();

    String getType();
}
