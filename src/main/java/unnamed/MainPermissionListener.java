/*
 * Hears the result of the permission request MainActivity makes through the TedPermission library.
 * A grant needs no action, and a denial shows a short toast with the request_permission1 text.
 */
package unnamed;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.valdaza.screenlock.MainActivity;
import com.valdaza.screenlock.R;

import java.util.List;

/**
 * Hears MainActivity's permission request; a denial is told to the user.
 */
public final class MainPermissionListener implements PermissionListener {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
    }

    @Override
    public final void onPermissionDenied(List<String> deniedPermissions) {
        // The denied list is not inspected, so one toast covers any number of denied permissions.
        Toast.makeText(activity, R.string.request_permission1, Toast.LENGTH_SHORT).show();
    }
}
