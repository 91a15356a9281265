// Compile scaffolding standing in for the ad SDK's StubInterface.
package unnamed;

public interface StubInterface {
}
