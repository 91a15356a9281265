// Stand-in for TedPermission's TedPermissionActivity: asks for the "permissions" extra and tells the listener on top of the stack.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Requests the permissions not yet granted, then pops the listener and reports the outcome.
 */
public class TedPermissionActivity extends Activity {
    public static Deque<PermissionListener> permissionListenerStack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> needed = new ArrayList<>();
        for (String p : getIntent().getStringArrayExtra("permissions")) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                needed.add(p);
            }
        }
        if (needed.isEmpty()) {
            report(needed);
        } else {
            requestPermissions(needed.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        report(denied);
    }

    public final void report(List<String> denied) {
        PermissionListener listener = permissionListenerStack.pop();
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
        finish();
    }
}
