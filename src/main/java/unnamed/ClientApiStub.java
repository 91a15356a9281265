/*
 * Receives numbered calls over a binder connection and answers each one. For each call it reads
 * the arguments from the data parcel in a fixed order and writes one typed result object to the
 * reply. Codes 1 to 17 each have a case. Most cases cast this object to ClientApi and pass the
 * arguments to one of its methods; others build the result directly through AdManagerFactory and
 * the provider fields on the object it returns. Each case that completes writes no-exception, then
 * its result, and returns true; any other code returns false.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.HashMap;
import java.util.Objects;

/**
 * Abstract, so the instance is always a subclass. Each `(ClientApi) this` cast below throws
 * ClassCastException if that subclass is not ClientApi.
 */
public abstract class ClientApiStub extends BinderBase implements IBinderTransactor {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            // Cases 1, 2 and 13 read the same five fields in the same order (context wrapper, zzq,
            // ad unit string, adapter creator binder, int version). They differ only in which
            // ClientApi method receives them.
            case 1: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                zzq adParcel = (zzq) ParcelUtils.readTypedObject(data, zzq.CREATOR);
                String adUnitId = data.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                // Runs only after the last argument is read, so any new field must be read before
                // this call.
                ParcelUtils.checkNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).V1(contextWrapper, adParcel, adUnitId, adapterCreator, clientVersion);
                // The no-exception marker has to come before the result so the caller reads the
                // status first and then the object.
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, adManager);
                return true;
            }
            case 2: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                zzq adParcel = (zzq) ParcelUtils.readTypedObject(data, zzq.CREATOR);
                String adUnitId = data.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).L2(contextWrapper, adParcel, adUnitId, adapterCreator, clientVersion);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, adManager);
                return true;
            }
            // Builds the result here instead of in ClientApi. The unwrapped Context and the
            // adapter creator go into a new AdManagerFactory, and that factory, the context and
            // the ad unit id make the returned AdLoaderBuilder.
            case 3: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adUnitId = data.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                Context context = (Context) ObjectWrapperUnwrapper.unwrap(contextWrapper);
                AdManagerFactory factory = AdManagerFactory.create(context, adapterCreator, clientVersion);
                AdLoaderBuilder builder = new AdLoaderBuilder(factory, context, adUnitId);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, builder);
                return true;
            }
            // Cases 4 and 7 consume one binder so the parcel position still matches the call
            // layout. They always reply with a null object.
            case 4: {
                // The wrapper is read but no object is created; the reply carries null.
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, null);
                return true;
            }
            case 5: {
                // Case 5 reads its second wrapper through ObjectWrapperReader.read instead of
                // readStrongBinder and makes no separate checkNoDataAvail call. Cases 8 and 11
                // read their last wrapper the same way.
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper secondWrapper = ObjectWrapperReader.read(data, data);
                IOverlayHandle overlayHandle = ((ClientApi) this).m1(firstWrapper, secondWrapper);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, overlayHandle);
                return true;
            }
            case 6: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                Context context = (Context) ObjectWrapperUnwrapper.unwrap(contextWrapper);
                // The settings provider comes from a fresh factory and must receive the context
                // through setContext before getSettings is called. The result is then taken from
                // that settings object's provider.
                IAdSettingsProvider settingsProvider = AdManagerFactory.create(context, adapterCreator, clientVersion).getAdSettingsProvider();
                settingsProvider.setContext(context);
                AdSettingsResult settingsResult = (AdSettingsResult) settingsProvider.getSettings().settingsResultProvider.get();
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, settingsResult);
                return true;
            }
            case 7: {
                // The wrapper is read but no object is created; the reply carries null.
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.checkNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, null);
                return true;
            }
            // Unlike the other cases, case 8 takes a single wrapper and no version int, and
            // ClientApi.S receives only that wrapper.
            case 8: {
                IObjectWrapper wrapper = ObjectWrapperReader.read(data, data);
                AdSizeParcel sizeParcel = ((ClientApi) this).S(wrapper);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, sizeParcel);
                return true;
            }
            case 9: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                // Passes null in place of an adapter creator because this call carries none in its
                // parcel. The factory result is cast to ServiceComponents to reach
                // adSettingsInfoProvider.
                AdSettingsInfo settingsInfo = (AdSettingsInfo) ((ServiceComponents) AdManagerFactory.create((Context) ObjectWrapperUnwrapper.unwrap(contextWrapper), null, clientVersion)).adSettingsInfoProvider.get();
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, settingsInfo);
                return true;
            }
            // Case 10 has the same layout as case 1 but without the adapter creator binder. It
            // reads wrapper, zzq, string, then int.
            case 10: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                zzq adParcel = (zzq) ParcelUtils.readTypedObject(data, zzq.CREATOR);
                String adUnitId = data.readString();
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).k1(contextWrapper, adParcel, adUnitId, clientVersion);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, adManager);
                return true;
            }
            // Three wrappers are unwrapped as a View and two raw HashMaps and passed straight into
            // the NativeAdViewHolder constructor. Any wrapper holding another type fails at its
            // cast.
            case 11: {
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper firstMapWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper secondMapWrapper = ObjectWrapperReader.read(data, data);
                View view = (View) ObjectWrapperUnwrapper.unwrap(viewWrapper);
                // Raw HashMap casts check only the map type, not the key or value types.
                HashMap firstMap = (HashMap) ObjectWrapperUnwrapper.unwrap(firstMapWrapper);
                HashMap secondMap = (HashMap) ObjectWrapperUnwrapper.unwrap(secondMapWrapper);
                NativeAdViewHolder viewHolder = new NativeAdViewHolder(view, firstMap, secondMap);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, viewHolder);
                return true;
            }
            case 12: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adUnitId = data.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                AdStatePlugin adState = ((ClientApi) this).x3(contextWrapper, adUnitId, adapterCreator, clientVersion);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, adState);
                return true;
            }
            case 13: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                zzq adParcel = (zzq) ParcelUtils.readTypedObject(data, zzq.CREATOR);
                String adUnitId = data.readString();
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                IAdManager adManager = ((ClientApi) this).i1(contextWrapper, adParcel, adUnitId, adapterCreator, clientVersion);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, adManager);
                return true;
            }
            // Cases 14 and 15 share the wrapper, adapter creator and int layout. Case 14 builds
            // through the factory's adInfoHolderProvider, while case 15 passes the arguments to
            // ClientApi.W1.
            case 14: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                AdInfoHolder infoHolder = (AdInfoHolder) ((ServiceComponents) AdManagerFactory.create((Context) ObjectWrapperUnwrapper.unwrap(contextWrapper), adapterCreator, clientVersion)).adInfoHolderProvider.get();
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, infoHolder);
                return true;
            }
            case 15: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                AdRequestHandle requestHandle = ((ClientApi) this).W1(contextWrapper, adapterCreator, clientVersion);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, requestHandle);
                return true;
            }
            case 16: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                // The listener binder comes third, after the version int, unlike the other cases
                // where the int is read last.
                IBinder listenerBinder = data.readStrongBinder();
                IH5AdsEventListener eventListener = null;
                if (listenerBinder != null) {
                    // queryLocalInterface returns the caller's own object when both sides share a
                    // process. Otherwise the raw binder is wrapped in H5AdsEventListenerProxy so
                    // calls are sent across it.
                    IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    if (localInterface instanceof IH5AdsEventListener) {
                        eventListener = (IH5AdsEventListener) localInterface;
                    } else {
                        eventListener = new H5AdsEventListenerProxy(listenerBinder);
                    }
                }
                ParcelUtils.checkNoDataAvail(data);
                Context context = (Context) ObjectWrapperUnwrapper.unwrap(contextWrapper);
                // The factory result is cast to ServiceComponents, and its rootComponents, not the
                // factory object itself, seeds AdPlaybackFactory.
                ServiceComponents components = ((ServiceComponents) AdManagerFactory.create(context, adapterCreator, clientVersion)).rootComponents;
                Objects.requireNonNull(context);
                // If the listener binder was null, eventListener stays null and this throws
                // NullPointerException. That happens after the parcel is fully read and before any
                // reply is written.
                Objects.requireNonNull(eventListener);
                AdPlaybackHandle playbackHandle = (AdPlaybackHandle) new AdPlaybackFactory(components, context, eventListener).handle.get();
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, playbackHandle);
                return true;
            }
            // Case 17 has the same layout as case 15 but returns whatever ClientApi.l2 builds.
            case 17: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdapterCreator adapterCreator = AdapterCreatorStub.asInterface(data.readStrongBinder());
                int clientVersion = data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                AdRequestResult requestResult = ((ClientApi) this).l2(contextWrapper, adapterCreator, clientVersion);
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, requestResult);
                return true;
            }
            default:
                // Unknown codes write nothing to the reply and return false so the caller can tell
                // the call was not handled.
                return false;
        }
    }

    /**
     * Hands BinderBase the interface name string; the same string identifies which interface these
     * numbered calls belong to.
     */
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }
}
