// Compile scaffolding standing in for the ad SDK's JavascriptEngine.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzu;

public final class JavascriptEngine {
    public EngineView view;

    public JavascriptEngine(Context context, zzbzu versionInfo) {
    }

    public static void runOnMainThread(Object task) {
    }

    public final void addHandler(String path, Object handler) {
    }

    public interface EngineView {
        EngineViewClient getViewClient();
    }
}
