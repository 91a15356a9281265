// Compile scaffolding standing in for the ad SDK's zzbzu.
package com.google.android.gms.internal.ads;

public final class zzbzu {
}
