// Compile scaffolding standing in for the ad SDK's EventListener.
package unnamed;

public interface EventListener {
    void onEvent(Object event);
}
