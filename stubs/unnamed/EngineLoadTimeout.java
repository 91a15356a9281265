// Compile scaffolding standing in for the ad SDK's EngineLoadTimeout.
package unnamed;

import java.util.ArrayList;

public final class EngineLoadTimeout implements Runnable {
    public EngineLoadTimeout(JavascriptEngineFactory factory, EngineCallback callback, JavascriptEngine engine,
            ArrayList list, long start) {
    }

    @Override
    public final void run() {
    }
}
