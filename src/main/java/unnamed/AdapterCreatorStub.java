/*
 * Receiving side of the adapter creator interface. It dispatches four transaction codes to an
 * AdapterCreatorImpl: 1 creates an adapter, 2 checks for one, 3 creates an RTB adapter and 4
 * checks for one. Each code reads an adUnitId string, finishes reading, then writes a no-exception
 * header and the result. asInterface gives callers either the local object or a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdapterCreatorStub extends BinderBase implements AdapterCreator {
  public AdapterCreatorStub() {
    super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
  }
  
  /**
   * A null binder gives null. A binder from this process that already implements AdapterCreator is
   * returned as is, and anything else is wrapped in AdapterCreatorProxyImpl.
   */
  public static AdapterCreator asInterface(IBinder iBinder)
  {
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    if (localInterface instanceof AdapterCreator) {
      return (AdapterCreator)localInterface;
    }
    return new AdapterCreatorProxyImpl(iBinder);
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply)
  {
    AdapterCreatorImpl creator;
    String adUnitId;
    switch (code)
    {
    // Unknown codes return false and write nothing to the reply.
    default: 
      return false;
    case 1: {
      // Every case casts this to AdapterCreatorImpl, so a subclass of any other type fails with
      // ClassCastException on the first call.
      creator = (AdapterCreatorImpl)this;
      adUnitId = data.readString();
      ParcelHelper.finishReading(data);
      Adapter result = creator.createAdapter(adUnitId);
      reply.writeNoException();
      ParcelHelper.writeStrongInterface(reply, result);
      return true;
    }
    case 2: {
      creator = (AdapterCreatorImpl)this;
      adUnitId = data.readString();
      ParcelHelper.finishReading(data);
      boolean result = creator.hasAdapter(adUnitId);
      reply.writeNoException();
      // Booleans travel as ints, true as 1 and false as 0.
      reply.writeInt(result ? 1 : 0);
      return true;
    }
    case 3: {
      creator = (AdapterCreatorImpl)this;
      adUnitId = data.readString();
      ParcelHelper.finishReading(data);
      RtbAdapter result = creator.createRtbAdapter(adUnitId);
      reply.writeNoException();
      ParcelHelper.writeStrongInterface(reply, result);
      return true;
    }
    case 4: {
      creator = (AdapterCreatorImpl)this;
      adUnitId = data.readString();
      ParcelHelper.finishReading(data);
      boolean result = creator.hasRtbAdapter(adUnitId);
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      return true;
    }
    }
  }
}
