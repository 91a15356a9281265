// Compile scaffolding standing in for the ad SDK's zzbvd.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public final class zzbvd {
    public static final Parcelable.Creator CREATOR = null;
}
