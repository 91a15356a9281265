// Compile scaffolding standing in for the ad SDK's RemoteServiceStub.
package unnamed;

import android.os.IBinder;

public final class RemoteServiceStub {
    public static RemoteService asInterface(IBinder binder) {
        return null;
    }
}
