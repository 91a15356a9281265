// Stand-in for the Google Mobile Ads SDK's zzfl: video options sent with native ad options.
package com.google.android.gms.ads.internal.client;

import unnamed.VideoSettings;

/**
 * Wraps video settings for {@link com.google.android.gms.internal.ads.zzbdz}; the stand-in keeps none.
 */
public final class zzfl {
    public zzfl(VideoSettings settings) {
    }
}
