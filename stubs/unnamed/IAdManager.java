// Compile scaffolding standing in for the ad SDK's IAdManager.
package unnamed;

public interface IAdManager {
}
