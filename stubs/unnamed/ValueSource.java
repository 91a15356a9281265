// Compile scaffolding standing in for the ad SDK's ValueSource.
package unnamed;

public interface ValueSource {
    Object get();
}
