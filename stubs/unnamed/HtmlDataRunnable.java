// Compile scaffolding standing in for the ad SDK's HtmlDataRunnable.
package unnamed;

public final class HtmlDataRunnable {
    public HtmlDataRunnable(JavascriptEngine engine, String source, int kind) {
    }
}
