// Compile scaffolding standing in for the ad SDK's AppGlobals.
package unnamed;

import android.content.Context;

public final class AppGlobals {
    public static AppGlobals instance;
    public ErrorTracker errorTracker;
    public Utils utils;

    public interface ErrorTracker {
        void recordError(Throwable t, String where);

        void recordException(Throwable t, String where);
    }

    public interface Utils {
        String resolve(Context context, String namespace);
    }
}
