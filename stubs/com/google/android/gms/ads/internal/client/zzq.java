// Compile scaffolding standing in for the ad SDK's zzq.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzq {
    public static final Parcelable.Creator CREATOR = null;
}
