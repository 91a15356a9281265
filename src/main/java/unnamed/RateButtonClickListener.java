/*
 * Handles the rate dialog's Rate button: it opens the store listing for this package, records the
 * choice in the default preferences, closes the dialog and notifies the launcher's listener.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdaza.screenlock.RateDialogLauncher;

/**
 * Rate: opens this app's store page (web page when there is no store), never asks again, closes
 * the dialog.
 */
public final class RateButtonClickListener implements View.OnClickListener {
    public final RateDialogLauncher launcher;

    public RateButtonClickListener(RateDialogLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        Context context = launcher.context;
        String id = context.getPackageName();
        try {
            // The market scheme is tried first; if no app can open it, ActivityNotFoundException
            // leads to the web listing for the same package id.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
        AppPreferences.getInstance(context).preferences.edit().putBoolean("PREF_DONT_SHOW_RATE", true).commit();
        launcher.dialog.dismiss();
        launcher.listener.onRateChoice();
    }
}
