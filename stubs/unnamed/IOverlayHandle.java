// Compile scaffolding standing in for the ad SDK's IOverlayHandle.
package unnamed;

public interface IOverlayHandle {
}
