// Compile scaffolding standing in for the ad SDK's AdapterCreatorProxyImpl.
package unnamed;

import android.os.IBinder;

public final class AdapterCreatorProxyImpl implements AdapterCreator {
    public AdapterCreatorProxyImpl(IBinder binder) {
    }
}
