/*
 * Reacts to screen-off or to the app's own CUSTOM_INTENT broadcast. It writes "lock" to
 * current_state in the lock preferences and starts the unlock activity that fits the API level,
 * using the Android 8 variant from API 26 up. Other actions, screen-on included, return at once,
 * and nothing happens while incomming_state is true.
 */
package com.valdaza.screenlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.valdaza.screenlock.UnLockScreenAndroid8Activity;
import com.valdaza.screenlock.UnLockScreenAppActivity;

/**
 * On screen off (or CUSTOM_INTENT) marks the state "lock" and shows the unlock screen, unless a
 * call is in progress. Screen on does nothing.
 */
public class ReceiverUnLockScreen extends BroadcastReceiver {
    public static final String CUSTOM_INTENT = "com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Intent.ACTION_SCREEN_OFF.equals(action) && !CUSTOM_INTENT.equals(action)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE);
        // incomming_state is read from the same preference file that receives current_state below.
        if (prefs.getBoolean("incomming_state", false)) {
            return;
        }
        prefs.edit().putString("current_state", "lock").commit();
        Intent unlock = new Intent(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? UnLockScreenAndroid8Activity.class : UnLockScreenAppActivity.class);
        // NEW_TASK is required because a receiver's context is not an activity.
        unlock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(unlock);
    }
}
