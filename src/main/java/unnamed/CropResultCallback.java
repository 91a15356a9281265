/*
 * Handles the crop screen's result for Wallpaper. On RESULT_OK with a result Uri, it saves that
 * Uri's path as the device image and removes the built-in name from MY_PREFS.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valdaza.screenlock.Wallpaper;

/**
 * Makes a finished crop the lock background: its file path goes to default-prefs
 * "deviceimagebackground" and the built-in choice is cleared.
 */
public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Wallpaper activity;

    public CropResultCallback(Wallpaper activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled crop or a missing result intent leaves both preferences untouched.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri output = data.getData();
        if (output == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("deviceimagebackground", output.getPath()).commit();
        activity.getSharedPreferences("MY_PREFS", Activity.MODE_PRIVATE).edit().remove("imagebackground").commit();
    }
}
