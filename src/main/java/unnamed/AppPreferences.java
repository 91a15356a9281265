/*
 * Lazily creates one process-wide wrapper around the default shared preferences and returns that
 * same wrapper on every later call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences, where the rate dialog's choices are kept.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the static instance does not keep the calling
            // activity alive.
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
}
