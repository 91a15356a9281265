// Compile scaffolding standing in for the ad SDK's BannerListener.
package unnamed;

public interface BannerListener {
}
