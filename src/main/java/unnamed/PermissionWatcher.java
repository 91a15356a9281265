package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import com.valdaza.screenlock.MainActivity;

/**
 * Watches one app op (overlay or write settings) for this package; when the user changes it, stops
 * watching and brings MainActivity back with "OVERLAY" true. The caller starts the watch.
 */
public final class PermissionWatcher {
    public AppOpsManager appOpsManager;
    public AppOpsManager.OnOpChangedListener opChangedListener;
    public boolean watching;

    public PermissionWatcher(Activity activity, String op) {
        appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        opChangedListener = (changedOp, packageName) -> {
            // watching drops callbacks after stop(). The op and package checks ignore changes to
            // other ops and other apps.
            if (watching && op.equals(changedOp) && activity.getPackageName().equals(packageName)) {
                stop();
                // NEW_TASK because the user is in Settings. CLEAR_TOP reuses the MainActivity
                // already on the stack instead of stacking another.
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra("OVERLAY", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    /** Ends the watch; used by the listener itself and by MainActivity on resume and destroy. */
    public void stop() {
        // The flag drops before unregistering, so no callback in between acts.
        watching = false;
        appOpsManager.stopWatchingMode(opChangedListener);
    }
}
