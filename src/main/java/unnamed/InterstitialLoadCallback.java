package unnamed;

import com.valdaza.screenlock.InterstitialAds;
import com.valdaza.screenlock.NativeAdManager;

/**
 * Stores a loaded interstitial in its holder and clears the holder's in-flight flag; a failed load
 * only clears the flag. The splash screen sets the ad's callback before showing it.
 */
public final class InterstitialLoadCallback extends AdManager.LoadCallback {
    public final NativeAdManager manager;
    public final InterstitialAds ads;

    /**
     * Exactly one of manager and ads is set; the non-null one decides which holder the callbacks
     * update.
     */
    public InterstitialLoadCallback(NativeAdManager manager) {
        this.manager = manager;
        this.ads = null;
    }

    public InterstitialLoadCallback(InterstitialAds ads) {
        this.manager = null;
        this.ads = ads;
    }

    @Override
    public final void onAdLoaded(AdManager ad) {
        if (manager != null) {
            manager.interstitial = ad;
            // Clearing the flag lets a new load be requested later.
            manager.interstitialRequested = false;
        } else {
            ads.interstitial = ad;
            ads.loading = false;
        }
    }

    @Override
    public final void onAdFailedToLoad() {
        if (manager != null) {
            manager.interstitialRequested = false;
        } else {
            ads.loading = false;
        }
    }
}
