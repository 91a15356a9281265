/*
 * Reacts to home and recent-apps presses reported by LockController by restarting the unlock
 * activity with the intent that started it, so leaving the screen brings it straight back.
 */
package com.valdaza.screenlock;

import android.util.Log;

public final class ActivityCallbacks implements LockController.HomeKeyListener {

    public final UnLockScreenAndroid8Activity activity;

    public ActivityCallbacks(UnLockScreenAndroid8Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHomePressed() {
        Log.e("hnv222", "onHomePressed: ");
        activity.startActivity(activity.getIntent());
    }

    @Override
    public final void onHomeLongPressed() {
        Log.e("hnv222", "onHomeLongPressed: ");
        activity.startActivity(activity.getIntent());
    }
}
