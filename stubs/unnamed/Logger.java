// Stand-in for the Google Mobile Ads SDK's internal logger.
package unnamed;

import android.util.Log;

/**
 * Writes the SDK's messages to logcat under the tag "Ads".
 */
public final class Logger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
