// Compile scaffolding standing in for the ad SDK's zze.
package com.google.android.gms.ads.internal.client;

public final class zze {
}
