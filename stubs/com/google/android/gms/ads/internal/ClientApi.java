// Compile scaffolding standing in for the ad SDK's ClientApi.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.client.zzq;

import unnamed.AdRequestHandle;
import unnamed.AdRequestResult;
import unnamed.AdSizeParcel;
import unnamed.AdStatePlugin;
import unnamed.AdapterCreator;
import unnamed.ClientApiStub;
import unnamed.IAdManager;
import unnamed.IObjectWrapper;
import unnamed.IOverlayHandle;

public final class ClientApi extends ClientApiStub {
    public final IAdManager V1(IObjectWrapper contextWrapper, zzq adParcel, String adUnitId, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }

    public final IAdManager L2(IObjectWrapper contextWrapper, zzq adParcel, String adUnitId, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }

    public final IOverlayHandle m1(IObjectWrapper first, IObjectWrapper second) {
        return null;
    }

    public final AdSizeParcel S(IObjectWrapper wrapper) {
        return null;
    }

    public final IAdManager k1(IObjectWrapper contextWrapper, zzq adParcel, String adUnitId, int clientVersion) {
        return null;
    }

    public final AdStatePlugin x3(IObjectWrapper contextWrapper, String adUnitId, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }

    public final IAdManager i1(IObjectWrapper contextWrapper, zzq adParcel, String adUnitId, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }

    public final AdRequestHandle W1(IObjectWrapper contextWrapper, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }

    public final AdRequestResult l2(IObjectWrapper contextWrapper, AdapterCreator adapterCreator, int clientVersion) {
        return null;
    }
}
