// Compile scaffolding standing in for the measurement SDK's ResultCallback.
package unnamed;

public interface ResultCallback {
}
