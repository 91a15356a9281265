/*
 * Loads native ads into a container layout, binds a loaded native ad's assets to the views of an
 * ad layout, and starts interstitial loads. loadNativeAd hides the container, and when an ad
 * arrives it inflates the ad layout, lets a NativeAdCallback fill it, and shows the container;
 * populateNativeAd has the same parameters as that callback. Interstitial state lives on the
 * shared object from getInstance: interstitialRequested and interstitial decide whether
 * loadInterstitial starts a request, and InterstitialListener clears interstitial after a show so
 * a later load can proceed.
 */
package com.valdaza.screenlock;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbdz;

import java.util.List;

import unnamed.AdManager;
import unnamed.AdLoadRequest;
import unnamed.AdVideoController;
import unnamed.InterstitialLoadCallback;
import unnamed.Logger;
import unnamed.MediaContentImpl;
import unnamed.NativeAdImpl;
import unnamed.NativeAdListenerAdapter;
import unnamed.NativeAdLoader;
import unnamed.UnifiedAd;
import unnamed.VideoSettings;

public final class NativeAdManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static NativeAdManager instance;
    /**
     * Set once a load is started; while true, loadInterstitial returns at once.
     */
    public boolean interstitialRequested = false;
    /**
     * The loaded interstitial not yet shown, or null; InterstitialListener sets it back to null
     * when a show ends or fails.
     */
    public AdManager interstitial;

    /**
     * Fills a freshly inflated NativeAdView from a loaded ad.
     */
    public interface NativeAdCallback {
        void populate(UnifiedAd ad, NativeAdView adView);
    }

    public interface AdLoadCallback {
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return NativeAdManager.instance;
    }

    /**
     * Starts an asynchronous native ad load for the given container; with a null listener the
     * inflated layout is still shown, just unfilled.
     */
    public static void loadNativeAd(Activity activity, FrameLayout frameLayout, NativeAdCallback listener) {
        NativeAdLoader.Builder loaderBuilder = new NativeAdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The container stays hidden until an ad arrives, so a load that never completes leaves
        // nothing visible.
        frameLayout.setVisibility(View.GONE);
        UnifiedAd.OnLoadedListener loadedListener = new UnifiedAd.OnLoadedListener() {
            @Override
            public final void onAdLoaded(UnifiedAd nativeAd) {
                // Inflated with no parent so it can be added to frameLayout below.
                NativeAdView view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                if (listener != null) {
                    listener.populate(nativeAd, view);
                }
                // Earlier ad views are removed first so a later load replaces the ad instead of
                // stacking a second one.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                frameLayout.setVisibility(View.VISIBLE);
            }
        };
        try {
            // A RemoteException here is only logged and the load below still runs.
            loaderBuilder.delegate.addNativeAdListener(new NativeAdListenerAdapter(loadedListener));
        } catch (RemoteException e) {
            Logger.warn("Failed to add google native ad listener", e);
        }

        VideoSettings.Builder builder = new VideoSettings.Builder();
        // Video ads start with sound on.
        builder.startMuted = false;
        VideoSettings videoSettings = new VideoSettings(builder);
        try {
            // Native ad options carry the video settings built above; a failure is logged and the
            // load continues.
            loaderBuilder.delegate.setNativeAdOptions(new zzbdz(4, false, -1, false, 1, new zzfl(videoSettings), false, 0, 0, false));
        } catch (RemoteException e) {
            Logger.warn("Failed to specify native ad options", e);
        }

        loaderBuilder.build().loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));
    }

    /**
     * Binds each asset of a loaded ad to its view in the ad_unified layout, then registers the ad
     * with the view; the casts require the ad to be a NativeAdImpl whose media content is a
     * MediaContentImpl.
     */
    public static void populateNativeAd(UnifiedAd nativeAd, NativeAdView adView) {

        MediaContentImpl mediaContent = (MediaContentImpl) nativeAd.getMediaContent();
        try {
            // Copies the source's video controller into the media content's wrapper when one
            // exists; a RemoteException is only logged.
            if (mediaContent.source.getVideoController() != null) {
                mediaContent.videoController.setInternalController(mediaContent.source.getVideoController());
            }
        } catch (RemoteException e) {
            Logger.error("Exception occurred while getting video controller", e);
        }

        AdVideoController videoController = mediaContent.videoController;

        // ignore
        videoController.setLifecycleCallbacks(new AdVideoController.LifecycleCallbacks() {
            @Override
            public final void onVideoEnd() {
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        boolean hasVideoContent;
        // The controller field is read under the controller's lock, and whether it is set decides
        // between the media view and the image view.
        synchronized (videoController.lock) {
            hasVideoContent = videoController.internalController != null;
        }

        // Video ads use the MediaView and hide the image; other ads use the image view and hide
        // the MediaView.
        if (hasVideoContent) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<UnifiedAd.AdImage> images = ((NativeAdImpl) nativeAd).images;
            // An ad with no images leaves the image view empty; only the first image is shown.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.f("3001")).setText(nativeAd.getHeadline());
        ((TextView) adView.f("3004")).setText(nativeAd.getBody());
        ((Button) adView.f("3002")).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        NativeAdImpl ad = ((NativeAdImpl) nativeAd);
        // The icon collapses with GONE, while the optional text fields below use INVISIBLE and
        // keep their space, so the layout does not shift around them.
        if (ad.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store, rating and advertiser each show only when the ad supplies a value.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts an interstitial load only when none is flagged as requested and no unshown ad is
     * held.
     */
    public final void loadInterstitial(Context context) {
        if (interstitialRequested) {
            return;
        }
        // A non-null interstitial is one not yet shown, so no new one is requested.
        if (interstitial != null) return;
        // The flag is set before the asynchronous call so calls made during the load are ignored;
        // InterstitialLoadCallback is given this manager to report back to.
        interstitialRequested = true;

        // The ad unit id comes from a string resource.
        AdManager.load(context,
                context.getString(R.string.full_after_load_intro),
                new AdLoadRequest(new AdLoadRequest.Builder()),
                new InterstitialLoadCallback(this));
    }
}
