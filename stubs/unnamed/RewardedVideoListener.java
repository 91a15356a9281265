// Compile scaffolding standing in for the ad SDK's RewardedVideoListener.
package unnamed;

import com.google.android.gms.internal.ads.zzbvd;

public interface RewardedVideoListener {
    default void onInitializationSucceeded(IObjectWrapper wrapper) {
    }

    default void onInitializationFailed() {
    }

    default void onAdLoaded(IObjectWrapper wrapper) {
    }

    default void onAdOpened(IObjectWrapper wrapper) {
    }

    default void onVideoStarted(IObjectWrapper wrapper) {
    }

    default void onAdClosed(IObjectWrapper wrapper) {
    }

    default void onRewarded(IObjectWrapper wrapper, zzbvd reward) {
    }

    default void onAdLeftApplication(IObjectWrapper wrapper) {
    }

    default void onAdFailedToLoad(IObjectWrapper wrapper, int errorCode) {
    }

    default void onAdMetadataChanged() {
    }

    default void onVideoCompleted(IObjectWrapper wrapper) {
    }
}
