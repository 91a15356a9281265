// Compile scaffolding standing in for the ad SDK's AdInfoHolder.
package unnamed;

public interface AdInfoHolder {
}
