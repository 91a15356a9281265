// Compile scaffolding standing in for the ad SDK's ListenerRunnable.
package unnamed;

public final class ListenerRunnable {
    public ListenerRunnable(EngineReadyAction action, int kind) {
    }
}
