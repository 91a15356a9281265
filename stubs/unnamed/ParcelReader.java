// Compile scaffolding standing in for the ad SDK's ParcelReader.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelReader {
    public static int validateHeader(Parcel parcel) {
        return 0;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return null;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
    }
}
