package unnamed;

import com.valdaza.screenlock.NativeAdManager;

/**
 * The splash screen's shared (empty) ad load callback.
 */
public final class SplashAdLoadCallback implements NativeAdManager.AdLoadCallback {
    /**
     * The instance keeps no state, so one shared copy serves every caller.
     */
    public static final SplashAdLoadCallback INSTANCE = new SplashAdLoadCallback();
}
