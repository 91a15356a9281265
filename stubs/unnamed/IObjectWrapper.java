// Compile scaffolding standing in for the ad SDK's IObjectWrapper.
package unnamed;

import android.os.IBinder;

public interface IObjectWrapper {
    class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            return null;
        }
    }
}
