/*
 * Chooses what a launch does from its "turn_off" extra: it either locks the screen through
 * DevicePolicyManager, asks the user to enable this app's admin receiver, or returns to
 * MainActivity. In each case the activity closes itself at the end.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * With "turn_off" locks the screen now (asking for device admin first when it is off); without it
 * opens MainActivity. Always finishes.
 */
public class HomeActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("turn_off") != null) {
            DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
            ComponentName admin = new ComponentName(this, LockDeviceAdminReceiver.class);
            // lockNow throws SecurityException unless the component is an active admin, so the
            // check comes first.
            if (dpm.isAdminActive(admin)) {
                dpm.lockNow();
            } else {
                startActivity(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin));
            }
        } else {
            // CLEAR_TOP removes any activities stacked above an existing MainActivity in the task.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }
}
