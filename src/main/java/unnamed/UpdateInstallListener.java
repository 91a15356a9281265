/*
 * Listens to in-app update install states and asks MainActivity to show its restart snackbar when
 * the status reaches DOWNLOADED. Every other state is ignored.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.valdaza.screenlock.MainActivity;

/**
 * Shows MainActivity's Restart snackbar once a flexible update has downloaded.
 */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateInstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // This runs on each state change, so the snackbar appears once for each DOWNLOADED report
        // received.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateCompletedSnackbar();
        }
    }
}
