/*
 * Reacts to the end of a full-screen ad by clearing the manager's held interstitial and asking it
 * to load the next one, so a fresh ad can be ready for the next show.
 */
package com.valdaza.screenlock;

import android.app.Activity;

import unnamed.FullScreenAdCallback;
import unnamed.SplashAdLoadCallback;

public final class InterstitialListener extends FullScreenAdCallback {

    public final Activity activity;
    public final NativeAdManager manager;
    public final NativeAdManager.AdLoadCallback listener;

    public InterstitialListener(NativeAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
        // Set to a fixed shared callback instance rather than one passed in by the caller.
        this.listener = SplashAdLoadCallback.INSTANCE;
    }

    @Override
    public final void onAdDismissed() {
        // interstitial is cleared first so loadInterstitial does not return early on its held-ad
        // check.
        manager.interstitial = null;
        manager.loadInterstitial(activity);
    }

    @Override
    public final void onAdFailedToShow() {
        // A failed show is handled like a dismissal: the ad is dropped so the held-ad check in
        // loadInterstitial lets the new load through.
        manager.interstitial = null;
        manager.loadInterstitial(activity);
    }

    @Override
    public final void onAdShown() {

    }
}
