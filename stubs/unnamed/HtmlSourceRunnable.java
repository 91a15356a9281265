// Compile scaffolding standing in for the ad SDK's HtmlSourceRunnable.
package unnamed;

public final class HtmlSourceRunnable {
    public HtmlSourceRunnable(JavascriptEngine engine, String source, int kind) {
    }
}
