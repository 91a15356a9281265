/*
 * Handles the rate dialog's No button: it sets PREF_DONT_SHOW_RATE in the default preferences,
 * dismisses the launcher's dialog and reports the choice to its listener.
 */
package unnamed;

import android.view.View;

import com.valdaza.screenlock.RateDialogLauncher;

/**
 * No: never asks to rate again, closes the dialog.
 */
public final class NoButtonClickListener implements View.OnClickListener {
    public final RateDialogLauncher launcher;

    public NoButtonClickListener(RateDialogLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences.getInstance(launcher.context).preferences.edit().putBoolean("PREF_DONT_SHOW_RATE", true).commit();
        launcher.dialog.dismiss();
        // The listener is told after the dismissal, the same order the Later and Rate buttons use.
        launcher.listener.onRateChoice();
    }
}
