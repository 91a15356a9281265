// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener wrapper.
package unnamed;

/**
 * Wraps the app's loaded listener; the stand-in never loads, so only failures arrive (and are dropped).
 */
public final class NativeAdListenerAdapter {
    public NativeAdListenerAdapter(UnifiedAd.OnLoadedListener listener) {
    }

    public final void onAdFailedToLoad() {
    }
}
