// Compile scaffolding standing in for the ad SDK's HandlerReference.
package unnamed;

public final class HandlerReference {
    public final void set(Object value) {
    }
}
