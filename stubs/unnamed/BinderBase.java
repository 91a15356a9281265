// Compile scaffolding standing in for the ad SDK's BinderBase.
package unnamed;

import android.os.Parcel;

public abstract class BinderBase {
    public BinderBase(String descriptor) {
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
