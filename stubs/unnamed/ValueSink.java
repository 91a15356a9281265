// Compile scaffolding standing in for the ad SDK's ValueSink.
package unnamed;

public interface ValueSink {
    void update(int index, Object value);
}
