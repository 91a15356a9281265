package com.valdaza.screenlock;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Device admin for the screen-off shortcut: enabling it opens MainActivity to add the shortcut,
 * disabling it opens MainActivity to remove it.
 */
public class LockDeviceAdminReceiver extends DeviceAdminReceiver {
    @Override
    public final void onEnabled(Context context, Intent intent) {
        // The key is used exactly as written; the reader of MainActivity's extras must match this
        // spelling.
        openMain(context, "created_shorcut");
    }

    @Override
    public final void onDisabled(Context context, Intent intent) {
        openMain(context, "disable_policy");
    }

    /**
     * The key and the value are both `extra`. NEW_TASK is needed because a receiver's context is
     * not an activity.
     */
    public static void openMain(Context context, String extra) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(extra, extra).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
