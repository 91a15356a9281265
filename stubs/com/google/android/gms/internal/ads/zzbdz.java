// Stand-in for the Google Mobile Ads SDK's zzbdz: native ad options.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzfl;

/**
 * Native ad options; the stand-in keeps none of them.
 */
public final class zzbdz {
    public zzbdz(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean enableCustomClickGestureDirection) {
    }
}
