/*
 * Client-side proxy that turns each RtbAdapter call into a binder transaction on the binder given
 * at construction. Every method takes a request parcel from obtainRequest, writes its arguments in
 * a fixed order and sends them under its own transaction code, for example 1 for initialize and 13
 * for loadBannerAd. Methods returning void go through transactVoid. The readiness checks and info
 * queries use transactForReply, read a single result from the reply and then recycle it. The write
 * order and the codes must match what the receiving side reads, field by field.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbqe;

/**
 * Binder proxy for {@link RtbAdapter}.
 */
public final class AdapterCreatorProxy extends ProxyBase implements RtbAdapter {

  /**
   * Hands the binder and the fixed rtb adapter interface descriptor to ProxyBase.
   */
  public AdapterCreatorProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
  }

  @Override
  public final void initialize(
          IObjectWrapper context,
          String payload,
          Bundle serverParameters,
          Bundle networkExtras,
          zzq adSize,
          SignalsCallback quoteProviderCallback) {
    // Writes context, payload, both Bundles, adSize and the signals callback in that order, then
    // sends code 1. Interfaces go out as strong binders and parcelables go through ParcelHelper.
    Parcel parcel = obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, context);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, serverParameters);
    ParcelHelper.writeParcelable(parcel, networkExtras);
    ParcelHelper.writeParcelable(parcel, adSize);
    ParcelHelper.writeStrongInterface(parcel, quoteProviderCallback);
    transactVoid(1, parcel);
  }

  @Override
  public final void loadBannerAd(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaBannerListener,
          BannerListener mediationBannerListener,
          AdLoadListener callback,
          zzq adSize) {
    // Writes two strings, the request, three listener binders and then adSize, and sends code 13.
    // Swapping any two writes would make the receiver read each later field into the wrong slot.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaBannerListener);
    ParcelHelper.writeStrongInterface(parcel, mediationBannerListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    ParcelHelper.writeParcelable(parcel, adSize);
    transactVoid(13, parcel);
  }

  @Override
  public final void loadInterstitialAd(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaInterstitialAdListener,
          InterstitialListener mediationInterstitialAdListener,
          AdLoadListener callback) {
    // Same layout as the banner call without the trailing adSize, sent as code 23.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaInterstitialAdListener);
    ParcelHelper.writeStrongInterface(parcel, mediationInterstitialAdListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    transactVoid(23, parcel);
  }

  @Override
  public final boolean isInterstitialReady(IObjectWrapper config) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, config);
    // The reply holds one int, and any nonzero value counts as ready, so 1 reads as true and 0 as
    // false. The reply is recycled only after that int has been read.
    Parcel ret = transactForReply(17, parcel);
    boolean result = ret.readInt() != 0;
    ret.recycle();
    return result;
  }

  @Override
  public final void loadNativeAd(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaNativeAdListener,
          BannerListener mediationNativeAdListener,
          AdLoadListener callback,
          zzq adSize) {
    // Same seven-field layout as loadBannerAd, including the trailing adSize, but sent as code 21.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaNativeAdListener);
    ParcelHelper.writeStrongInterface(parcel, mediationNativeAdListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    ParcelHelper.writeParcelable(parcel, adSize);
    transactVoid(21, parcel);
  }

  @Override
  public final void loadNativeAdMapper(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaNativeAdMapperListener,
          AppOpenListener mediationNativeAdMapperListener,
          AdLoadListener callback) {
    // Six fields with no size at the end, sent as code 20.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaNativeAdMapperListener);
    ParcelHelper.writeStrongInterface(parcel, mediationNativeAdMapperListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    transactVoid(20, parcel);
  }

  @Override
  public final void loadNativeAdWithOptions(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaNativeAdListener,
          NativeListener mediationNativeAdListener,
          AdLoadListener callback,
          zzbdz options) {
    // The last field is the zzbdz options parcelable instead of a size; sent as code 22.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaNativeAdListener);
    ParcelHelper.writeStrongInterface(parcel, mediationNativeAdListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    ParcelHelper.writeParcelable(parcel, options);
    transactVoid(22, parcel);
  }

  @Override
  public final void loadRewardedAd(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaRewardedListener,
          RewardedListener mediationRewardedListener,
          AdLoadListener callback) {
    // Six-field load layout sent as code 14.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaRewardedListener);
    ParcelHelper.writeStrongInterface(parcel, mediationRewardedListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    transactVoid(14, parcel);
  }

  @Override
  public final void loadRewardedInterstitialAd(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaRewardedInterstitialListener,
          NativeListener mediationRewardedInterstitialListener,
          AdLoadListener callback) {
    // Six-field load layout sent as code 18.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaRewardedInterstitialListener);
    ParcelHelper.writeStrongInterface(parcel, mediationRewardedInterstitialListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    transactVoid(18, parcel);
  }

  @Override
  public final void loadAppOpenAd(
          String adUnitId,
          String payload,
          zzl request,
          IObjectWrapper gmaAppOpenListener,
          AppOpenListener mediationAppOpenListener,
          AdLoadListener callback) {
    // Six-field load layout sent as code 16.
    Parcel parcel = obtainRequest();
    parcel.writeString(adUnitId);
    parcel.writeString(payload);
    ParcelHelper.writeParcelable(parcel, request);
    ParcelHelper.writeStrongInterface(parcel, gmaAppOpenListener);
    ParcelHelper.writeStrongInterface(parcel, mediationAppOpenListener);
    ParcelHelper.writeStrongInterface(parcel, callback);
    transactVoid(16, parcel);
  }

  @Override
  public final boolean isNativeAdReady(IObjectWrapper config) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, config);
    // Code 15, with the same nonzero-int-is-true reply as the interstitial check.
    Parcel ret = transactForReply(15, parcel);
    boolean result = ret.readInt() != 0;
    ret.recycle();
    return result;
  }

  @Override
  public final boolean isRewardedAdReady(IObjectWrapper config) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeStrongInterface(parcel, config);
    // Code 24, with the same nonzero-int-is-true reply.
    Parcel ret = transactForReply(24, parcel);
    boolean result = ret.readInt() != 0;
    ret.recycle();
    return result;
  }

  @Override
  public final void setUserId(String userId) {
    // Sends only the user id string, under code 19.
    Parcel parcel = obtainRequest();
    parcel.writeString(userId);
    transactVoid(19, parcel);
  }

  @Override
  public final RemoteService getSdkVersionInfo() {
    // Code 5 carries no arguments beyond the request parcel. The reply's strong binder is wrapped
    // by RemoteServiceStub.asInterface before the reply is recycled.
    Parcel ret = transactForReply(5, obtainRequest());
    RemoteService result = RemoteServiceStub.asInterface(ret.readStrongBinder());
    ret.recycle();
    return result;
  }

  @Override
  public final zzbqe getAdapterVersionInfo() {
    Parcel ret = transactForReply(3, obtainRequest());
    // Code 3; the reply is read as a zzbqe through its CREATOR.
    zzbqe result = (zzbqe) ParcelHelper.readParcelable(ret, zzbqe.CREATOR);
    ret.recycle();
    return result;
  }

  @Override
  public final zzbqe getSdkInfo() {
    Parcel ret = transactForReply(2, obtainRequest());
    // Code 2, with the same zzbqe reply format as getAdapterVersionInfo.
    zzbqe result = (zzbqe) ParcelHelper.readParcelable(ret, zzbqe.CREATOR);
    ret.recycle();
    return result;
  }
}
