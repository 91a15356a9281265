package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores objects as JSON in a named preference file, with the class name under key + "_class", so
 * getObject returns them as their own class. Callers commit `editor` after putObject.
 */
public final class ObjectPreferences {
    public static final Gson gson = new Gson();
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ObjectPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Each instance has its own editor, and getInstance makes a new one on every call.
        // putObject and the commit must use the same instance.
        editor = preferences.edit();
    }

    public static ObjectPreferences getInstance(Context context, String name) {
        return new ObjectPreferences(context, name);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public final Object getObject(String key) {
        String type = preferences.getString(key + "_class", null);
        if (type == null) {
            return null;
        }
        try {
            // The stored class name must still resolve, or this returns null. A class name without
            // JSON also gives null.
            return gson.fromJson(preferences.getString(key, null), Class.forName(type));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public final void putObject(String key, Object value) {
        // value must be non-null, since getClass is called on it.
        editor.putString(key + "_class", value.getClass().getName());
        editor.putString(key, gson.toJson(value));
    }
}
