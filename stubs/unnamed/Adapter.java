// Compile scaffolding standing in for the ad SDK's Adapter.
package unnamed;

public interface Adapter {
}
