// Compile scaffolding standing in for the ad SDK's AdPlaybackHandle.
package unnamed;

public interface AdPlaybackHandle {
}
