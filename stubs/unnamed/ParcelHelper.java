// Compile scaffolding standing in for the ad SDK's ParcelHelper.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void finishReading(Parcel parcel) {
    }

    public static void writeStrongInterface(Parcel parcel, Object value) {
    }

    public static void writeParcelable(Parcel parcel, Object value) {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
}
