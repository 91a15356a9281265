// Compile scaffolding standing in for the ad SDK's H5AdsEventListenerProxy.
package unnamed;

import android.os.IBinder;

public final class H5AdsEventListenerProxy implements IH5AdsEventListener {
    public H5AdsEventListenerProxy(IBinder binder) {
    }
}
