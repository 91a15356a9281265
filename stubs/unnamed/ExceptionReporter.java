// Compile scaffolding standing in for the ad SDK's ExceptionReporter.
package unnamed;

import android.content.Context;

public final class ExceptionReporter {
    public static ExceptionReporter fromContext(Context context) {
        return null;
    }

    public final void report(Throwable t, String where) {
    }

    public final void reportUncaught(Throwable t) {
    }
}
