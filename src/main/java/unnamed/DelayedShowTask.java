/*
 * A Runnable that closes the given dialog and then asks the InterstitialAds holder to show its ad
 * on the activity, running the callback afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.valdaza.screenlock.InterstitialAds;

/**
 * Closes the progress dialog, then shows the interstitial and runs the callback after it.
 */
public final class DelayedShowTask implements Runnable {
    public final InterstitialAds ads;
    public final Activity activity;
    public final InterstitialAds.Callback callback;
    public final Dialog dialog;

    public DelayedShowTask(InterstitialAds ads, Activity activity, InterstitialAds.Callback callback, Dialog dialog) {
        this.ads = ads;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The dismiss comes first so the dialog is gone before the ad or the callback takes over
        // the screen.
        dialog.dismiss();
        ads.showAdThen(activity, callback);
    }
}
