// Compile scaffolding standing in for the ad SDK's InterstitialListener.
package unnamed;

public interface InterstitialListener {
}
