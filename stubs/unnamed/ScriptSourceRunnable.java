// Compile scaffolding standing in for the ad SDK's ScriptSourceRunnable.
package unnamed;

public final class ScriptSourceRunnable {
    public ScriptSourceRunnable(JavascriptEngine engine, String source, int kind) {
    }
}
