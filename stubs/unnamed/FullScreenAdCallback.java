// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback.
package unnamed;

/**
 * Told when a full-screen ad is shown, dismissed or cannot be shown.
 */
public abstract class FullScreenAdCallback {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow();

    public abstract void onAdShown();
}
