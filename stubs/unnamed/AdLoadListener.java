// Compile scaffolding standing in for the ad SDK's AdLoadListener.
package unnamed;

public interface AdLoadListener {
}
