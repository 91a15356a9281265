// Compile scaffolding standing in for the ad SDK's NativeListener.
package unnamed;

public interface NativeListener {
}
