// Compile scaffolding standing in for the ad SDK's zzcbl.
package com.google.android.gms.internal.ads;

public interface zzcbl {
    void l();
}
