// Stand-in for the Google Mobile Ads SDK's BaseAdView: a banner view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import unnamed.AdLoadRequest;
import unnamed.AdSizeHelper;

/**
 * Plain banner frame; every load answers "no fill" on the main looper.
 */
public abstract class BaseAdView extends FrameLayout {
    public final Loader h = new Loader();
    public AdListener listener;

    /**
     * Loads requests for its view; reports the failure to the listener set at that time.
     */
    public final class Loader {
        public final void c(AdLoadRequest.Builder params) {
            // Always answers no fill, unlike the SDK, which requests an ad.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            });
        }
    }

    public BaseAdView(Context context) {
        super(context);
    }

    public final void a(AdLoadRequest request) {
        h.c(request.request);
    }

    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdSize(AdSizeHelper size) {
    }

    public final void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
