// Stand-in for the Google Mobile Ads SDK's AdView: the banner view.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Banner view; see {@link BaseAdView}.
 */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
