// Compile scaffolding standing in for the ad SDK's ParcelUtils.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }

    public static void checkNoDataAvail(Parcel parcel) {
    }

    public static void writeTypedObject(Parcel parcel, Object value) {
    }
}
