// Stand-in for the Google Mobile Ads SDK's NativeAd (+OnNativeAdLoadedListener, Image).
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A loaded native ad and its assets; the stand-in never loads one.
 */
public abstract class UnifiedAd {
    public interface OnLoadedListener {
        void onAdLoaded(UnifiedAd ad);
    }

    /**
     * One image asset.
     */
    public static final class AdImage {
        public Drawable drawable;

        public final Drawable getDrawable() {
            return drawable;
        }
    }

    public abstract MediaContentImpl getMediaContent();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract void destroy();
}
