// Compile scaffolding standing in for the ad SDK's AdRequestHandle.
package unnamed;

public interface AdRequestHandle {
}
