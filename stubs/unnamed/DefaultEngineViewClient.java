// Compile scaffolding standing in for the ad SDK's DefaultEngineViewClient.
package unnamed;

public final class DefaultEngineViewClient implements EngineViewClient {
    public ListenerRunnable loadListener;
}
