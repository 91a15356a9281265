// Compile scaffolding standing in for the ad SDK's ProxyBase.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public abstract class ProxyBase {
    public ProxyBase(IBinder binder, String descriptor) {
    }

    public final Parcel obtainRequest() {
        return null;
    }

    public final void transactVoid(int code, Parcel data) {
    }

    public final Parcel transactForReply(int code, Parcel data) {
        return null;
    }

    public final Parcel transactAndRead(int code, Parcel data) {
        return null;
    }
}
