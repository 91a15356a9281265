// Compile scaffolding standing in for the ad SDK's IH5AdsEventListener.
package unnamed;

public interface IH5AdsEventListener {
}
