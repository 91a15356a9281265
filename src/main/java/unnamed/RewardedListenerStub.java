/*
 * Receiving side of the rewarded video listener interface. It decodes transaction codes 1 through
 * 12 and calls the matching listener method, which is left to subclasses. Most codes carry an
 * object wrapper as a strong binder, read first, and some add an int or a parcelable. Every known
 * code ends by writing a no-exception header and returning true, while unknown codes return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbvd;

public abstract class RewardedListenerStub extends BinderBase implements RewardedVideoListener {
  public RewardedListenerStub() {
    super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
  }
  
  /**
   * A null binder gives null. A local RewardedVideoListener is returned directly, and any other
   * binder is wrapped in RewardedListenerProxy.
   */
  public static RewardedVideoListener asInterface(IBinder iBinder)
  {
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    if (localInterface instanceof RewardedVideoListener) {
      return (RewardedVideoListener)localInterface;
    }
    return new RewardedListenerProxy(iBinder);
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply)
  {
    IObjectWrapper wrapper;
    switch (code)
    {
    default: 
      return false;
    case 1: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onInitializationSucceeded(wrapper);
      break;
    case 2: 
      // The wrapper and the int are read and dropped so that the parcel is consumed in the order
      // the caller wrote it; onInitializationFailed receives neither value.
      IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      data.readInt();
      ParcelHelper.finishReading(data);
      onInitializationFailed();
      break;
    case 3: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onAdLoaded(wrapper);
      break;
    case 4: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onAdOpened(wrapper);
      break;
    case 5: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onVideoStarted(wrapper);
      break;
    case 6: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onAdClosed(wrapper);
      break;
    case 7: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      // The reward follows the wrapper and is read with zzbvd.CREATOR before finishing.
      zzbvd reward = (zzbvd) ParcelHelper.readParcelable(data, zzbvd.CREATOR);
      ParcelHelper.finishReading(data);
      onRewarded(wrapper, reward);
      break;
    case 8: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onAdLeftApplication(wrapper);
      break;
    case 9: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      // The error code follows the wrapper and is passed through unchanged.
      int errorCode = data.readInt();
      ParcelHelper.finishReading(data);
      onAdFailedToLoad(wrapper, errorCode);
      break;
    case 10: 
      // The wrapper is read only to consume it; onAdMetadataChanged takes no arguments.
      IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onAdMetadataChanged();
      break;
    case 11: 
      wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      ParcelHelper.finishReading(data);
      onVideoCompleted(wrapper);
      break;
    case 12: 
      // Reads and discards a Bundle, then acknowledges without calling any listener method.
      ParcelHelper.readParcelable(data, Bundle.CREATOR);
      ParcelHelper.finishReading(data);
      break;
    }
    // Written after the switch, so every handled code replies with the same empty success header.
    reply.writeNoException();
    return true;
  }
}
