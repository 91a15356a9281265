// Compile scaffolding standing in for the ad SDK's EngineReadyAction.
package unnamed;

import java.util.ArrayList;

public final class EngineReadyAction {
    public EngineReadyAction(JavascriptEngineFactory factory, ArrayList list, long start, EngineCallback callback, JavascriptEngine engine) {
    }
}
