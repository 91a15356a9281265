/*
 * Binds a binder to ProxyBase under the signals-callback descriptor and adds no methods of its
 * own.
 */
package unnamed;

import android.os.IBinder;

public final class SignalsCallbackProxy extends ProxyBase implements SignalsCallback {
    public SignalsCallbackProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }
}
