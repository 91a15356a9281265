// Stand-in for the Google Mobile Ads SDK's native ad implementation class.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The image and icon assets the app reads off a native ad; the stand-in never creates one.
 */
public abstract class NativeAdImpl extends UnifiedAd {
    public final List<AdImage> images = new ArrayList<>();
    public AdImage icon;
}
