// Compile scaffolding standing in for the ad SDK's AdapterCreator.
package unnamed;

public interface AdapterCreator {
}
