// Compile scaffolding standing in for the ad SDK's ObjectWrapperReader.
package unnamed;

import android.os.Parcel;

public final class ObjectWrapperReader {
    public static IObjectWrapper read(Parcel data, Parcel source) {
        return null;
    }
}
