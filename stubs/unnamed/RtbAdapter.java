// Compile scaffolding standing in for the ad SDK's RtbAdapter.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbqe;

public interface RtbAdapter {
    void initialize(IObjectWrapper context, String payload, Bundle serverParameters, Bundle networkExtras, zzq adSize,
            SignalsCallback callback);

    void loadBannerAd(String adUnitId, String payload, zzl request, IObjectWrapper listener, BannerListener adapterListener, AdLoadListener callback, zzq adSize);

    void loadInterstitialAd(String adUnitId, String payload, zzl request, IObjectWrapper listener, InterstitialListener adapterListener, AdLoadListener callback);

    boolean isInterstitialReady(IObjectWrapper config);

    void loadNativeAd(String adUnitId, String payload, zzl request, IObjectWrapper listener, BannerListener adapterListener, AdLoadListener callback, zzq adSize);

    void loadNativeAdMapper(String adUnitId, String payload, zzl request, IObjectWrapper listener, AppOpenListener adapterListener, AdLoadListener callback);

    void loadNativeAdWithOptions(String adUnitId, String payload, zzl request, IObjectWrapper listener, NativeListener adapterListener, AdLoadListener callback, zzbdz options);

    void loadRewardedAd(String adUnitId, String payload, zzl request, IObjectWrapper listener, RewardedListener adapterListener, AdLoadListener callback);

    void loadRewardedInterstitialAd(String adUnitId, String payload, zzl request, IObjectWrapper listener, NativeListener adapterListener, AdLoadListener callback);

    void loadAppOpenAd(String adUnitId, String payload, zzl request, IObjectWrapper listener, AppOpenListener adapterListener, AdLoadListener callback);

    boolean isNativeAdReady(IObjectWrapper config);

    boolean isRewardedAdReady(IObjectWrapper config);

    void setUserId(String userId);

    RemoteService getSdkVersionInfo();

    zzbqe getAdapterVersionInfo();

    zzbqe getSdkInfo();
}
