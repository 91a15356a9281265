// Compile scaffolding standing in for the measurement SDK's zzcl.
package com.google.android.gms.internal.measurement;

public final class zzcl {
}
