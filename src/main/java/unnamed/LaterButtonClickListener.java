package unnamed;

import android.view.View;

import com.valdaza.screenlock.RateDialogLauncher;

/**
 * Later: remembers now as "pref_30_minute" so the dialog waits 30 minutes, closes the dialog.
 */
public final class LaterButtonClickListener implements View.OnClickListener {
    public final RateDialogLauncher launcher;

    public LaterButtonClickListener(RateDialogLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        // The timestamp is in milliseconds; the 30-minute wait counts from it.
        AppPreferences.getInstance(launcher.context).preferences.edit().putLong("pref_30_minute", System.currentTimeMillis()).commit();
        launcher.dialog.dismiss();
        // As with the other buttons, the listener runs after the dialog is dismissed.
        launcher.listener.onRateChoice();
    }
}
