// Compile scaffolding standing in for the ad SDK's ReloadRequestHandler.
package unnamed;

public final class ReloadRequestHandler {
    public ReloadRequestHandler(JavascriptEngineFactory factory, JavascriptEngine engine, HandlerReference reference) {
    }
}
