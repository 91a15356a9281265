// Stand-in for the Google Mobile Ads SDK's native ad implementation class.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad with no assets; the stand-in never creates one.
 */
public final class NativeAdImpl extends UnifiedAd {
    public final List<AdImage> images = new ArrayList<>();
    public AdImage icon;

    @Override
    public final MediaContentImpl getMediaContent() {
        return null;
    }

    @Override
    public final String getHeadline() {
        return null;
    }

    @Override
    public final String getBody() {
        return null;
    }

    @Override
    public final String getCallToAction() {
        return null;
    }

    @Override
    public final String getPrice() {
        return null;
    }

    @Override
    public final String getStore() {
        return null;
    }

    @Override
    public final Double getStarRating() {
        return null;
    }

    @Override
    public final String getAdvertiser() {
        return null;
    }

    @Override
    public final void destroy() {
    }
}
