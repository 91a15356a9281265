// Stand-in for the Google Mobile Ads SDK's zzbdz: parcelable native ad options.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzfl;

/**
 * Native ad options; the stand-in keeps none of them.
 */
public final class zzbdz implements Parcelable {
    public zzbdz(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, zzfl videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean enableCustomClickGestureDirection) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
