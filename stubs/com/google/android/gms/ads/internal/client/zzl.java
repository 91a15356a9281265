// Compile scaffolding standing in for the ad SDK's zzl.
package com.google.android.gms.ads.internal.client;

import android.os.Parcelable;

public final class zzl {
    public static final Parcelable.Creator CREATOR = null;
}
