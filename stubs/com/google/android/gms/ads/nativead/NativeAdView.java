// Stand-in for the Google Mobile Ads SDK's NativeAdView: the root view of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.UnifiedAd;

/**
 * Plain frame that keeps the asset views registered with it, by asset id.
 */
public final class NativeAdView extends FrameLayout {
    public final HashMap<String, View> assets = new HashMap<>();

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
        assets.put("3003", view);
    }

    public final void setBodyView(View view) {
        assets.put("3004", view);
    }

    public final void setAdvertiserView(View view) {
        assets.put("3005", view);
    }

    public final void setStoreView(View view) {
        assets.put("3006", view);
    }

    public final void setPriceView(View view) {
        assets.put("3007", view);
    }

    public final void setImageView(View view) {
        assets.put("3008", view);
    }

    public final void setStarRatingView(View view) {
        assets.put("3009", view);
    }

    public final void setMediaView(MediaView view) {
        assets.put("3010", view);
    }

    public final View getIconView() {
        return assets.get("3003");
    }

    public final View getAdvertiserView() {
        return assets.get("3005");
    }

    public final View getStoreView() {
        return assets.get("3006");
    }

    public final View getPriceView() {
        return assets.get("3007");
    }

    public final View getStarRatingView() {
        return assets.get("3009");
    }

    public final void setNativeAd(UnifiedAd ad) {
    }
}
