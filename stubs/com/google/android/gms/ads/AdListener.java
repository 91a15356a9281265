// Stand-in for the Google Mobile Ads SDK's AdListener: banner load events.
package com.google.android.gms.ads;

/**
 * Receives a banner's load result; the stand-in only ever reports a failure (no fill).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }
}
