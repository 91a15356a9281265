// Stand-in for the Google Mobile Ads SDK's InterstitialAd: load, callback setter, show.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial ad; every load answers "no fill" on the main looper, so no instance is ever made.
 */
public final class AdManager {
    public FullScreenAdCallback callback;

    /**
     * Receives the result of {@link #load}.
     */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(AdManager ad);

        public abstract void onAdFailedToLoad();
    }

    private AdManager() {
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onAdFailedToLoad);
    }

    public final void setCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is shown; the callback hears that showing failed.
     */
    public final void show(Activity activity) {
        if (callback != null) {
            callback.onAdFailedToShow();
        }
    }
}
