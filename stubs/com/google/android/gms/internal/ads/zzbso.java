// Compile scaffolding standing in for the ad SDK's zzbso.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbso {
    public zzbso(IBinder first, IBinder second) {
    }
}
