// Stand-in for the Google Mobile Ads SDK's AdSize (adaptive banner size for a width).
package unnamed;

import android.content.Context;

/**
 * A banner size; the stand-in keeps nothing of it.
 */
public final class AdSizeHelper {
    public static AdSizeHelper forWidth(Context context, int width) {
        return new AdSizeHelper();
    }
}
