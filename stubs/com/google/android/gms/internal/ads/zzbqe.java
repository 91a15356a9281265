// Compile scaffolding standing in for the ad SDK's zzbqe.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public final class zzbqe {
    public static final Parcelable.Creator CREATOR = null;
}
