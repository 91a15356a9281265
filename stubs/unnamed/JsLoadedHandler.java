// Compile scaffolding standing in for the ad SDK's JsLoadedHandler.
package unnamed;

public final class JsLoadedHandler {
    public JsLoadedHandler(JavascriptEngineFactory factory, long start, EngineCallback callback, JavascriptEngine engine) {
    }
}
