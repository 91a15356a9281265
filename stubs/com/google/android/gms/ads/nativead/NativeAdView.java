// Stand-in for the Google Mobile Ads SDK's NativeAdView: the root view of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.UnifiedAd;

/**
 * Plain frame that keeps the headline, body and call-to-action views by asset id (what f reads) and
 * the other asset views in fields.
 */
public final class NativeAdView extends FrameLayout {
    public final HashMap<String, View> assets = new HashMap<>();
    public View iconView;
    public View advertiserView;
    public View storeView;
    public View priceView;
    public View starRatingView;
    public View imageView;
    public MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final View f(String assetId) {
        return assets.get(assetId);
    }

    public final void setHeadlineView(View view) {
        assets.put("3001", view);
    }

    public final void setCallToActionView(View view) {
        assets.put("3002", view);
    }

    public final void setIconView(View view) {
        iconView = view;
    }

    public final void setBodyView(View view) {
        assets.put("3004", view);
    }

    public final void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public final void setStoreView(View view) {
        storeView = view;
    }

    public final void setPriceView(View view) {
        priceView = view;
    }

    public final void setImageView(View view) {
        imageView = view;
    }

    public final void setStarRatingView(View view) {
        starRatingView = view;
    }

    public final void setMediaView(MediaView view) {
        mediaView = view;
    }

    public final View getIconView() {
        return iconView;
    }

    public final View getAdvertiserView() {
        return advertiserView;
    }

    public final View getStoreView() {
        return storeView;
    }

    public final View getPriceView() {
        return priceView;
    }

    public final View getStarRatingView() {
        return starRatingView;
    }

    /**
     * Does nothing here and keeps no reference to the ad. The SDK's NativeAdView registers the ad
     * with the view so its asset views record impressions and clicks.
     */
    public final void setNativeAd(UnifiedAd ad) {
    }
}
