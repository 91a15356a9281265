/*
 * Keeps one shared interstitial ad and the flow around showing it. loadAd asks AdManager for an ad
 * and hands the result to InterstitialLoadCallback along with this instance. showAd puts up a
 * progress dialog and passes the ad to DelayedShowTask after a delay. showAdThen shows the ad at
 * once and, when it closes or fails, drops it and starts the next load. If no ad is held, both
 * show methods let the caller continue at once and start a load instead.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;

import unnamed.AdLoadRequest;
import unnamed.AdManager;
import unnamed.DelayedShowTask;
import unnamed.FullScreenAdCallback;
import unnamed.InterstitialLoadCallback;

public final class InterstitialAds {

    /**
     * One-method hook that runs when the ad flow is over, whether or not an ad was shown.
     */
    public interface Callback {
        void onFinished();
    }

    /**
     * Callback with the ad events spelled out; finishing counts as the ad being closed.
     */
    public interface ILoadAdsListener extends Callback {
        void onAdFailed();

        void onAdsLoadSuccess();

        void onAdShowing();

        void onAdClosed();

        void onAdImpression();

        @Override
        default void onFinished() {
            onAdClosed();
        }
    }

    /**
     * Set to true when a load request starts; while it stays true, loadAd returns without starting
     * another request.
     */
    public boolean loading = false;
    /**
     * The loaded ad, or null. showAdThen clears it once the ad is dismissed or fails to show, so
     * that ad is not shown from there again.
     */
    public AdManager interstitial;
    public static InterstitialAds instance;

    /**
     * Creates the shared instance lazily on the first call, with no locking.
     */
    public static InterstitialAds getInstance() {
        if (null == instance) {
            instance = new InterstitialAds();
        }
        return instance;
    }

    public void loadAd(Context context) {
        if (this.loading) {
            return;
        }
        // A load starts only when no ad is held. The ad unit id comes from the full_ads string
        // resource.
        if (this.interstitial == null) {
            this.loading = true;
            String adUnitId = context.getString(R.string.full_ads);
            AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
            AdManager.load(context, adUnitId, new AdLoadRequest(builder), new InterstitialLoadCallback(this));
        }
    }

    public void showAd(final Activity activity, final Callback callback) {
        if (this.interstitial != null) {
            // With an ad ready, a non-cancelable progress dialog with a transparent background
            // covers the screen for 1500 ms before DelayedShowTask receives the activity, callback
            // and dialog.
            final Dialog loadingDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog);
            loadingDialog.setContentView(R.layout.progress_dialog);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            new Handler().postDelayed(new DelayedShowTask(this, activity, callback, loadingDialog), 1500);
            return;
        }
        // With no ad yet, the caller continues at once and a load starts for next time.
        callback.onFinished();
        loadAd(activity);
    }

    public void showAdThen(final Activity activity, final Callback callback) {
        if (this.interstitial == null) {
            loadAd(activity);
            callback.onFinished();
            return;
        }

        // Dismissed and failed-to-show are handled the same way: drop the used ad, load the next
        // one, then release the caller.
        this.interstitial.setCallback(new FullScreenAdCallback() {

            @Override
            public void onAdDismissed() {
                InterstitialAds.this.interstitial = null;
                InterstitialAds.this.loadAd(activity);
                callback.onFinished();
            }

            @Override
            public void onAdFailedToShow() {
                InterstitialAds.this.interstitial = null;
                InterstitialAds.this.loadAd(activity);
                callback.onFinished();
            }

            @Override
            public void onAdShown() {
            }
        });
        this.interstitial.show(activity);
    }
}
