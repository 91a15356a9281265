/*
 * Parcelable creator that rebuilds a zzbso from two optional binder fields.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbso;

public final class BinderPairCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // Reads fields up to the end offset from validateHeader. The id is the low 16 bits of each
    // header, taken by the char cast. Ids 1 and 2 fill the binders, and any other id is skipped. A
    // field that never appears stays null.
    int end = ParcelReader.validateHeader(parcel);
    IBinder firstBinder = null;
    IBinder secondBinder = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char)header)
      {
      default: 
        ParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        firstBinder = ParcelReader.readIBinder(parcel, header);
        break;
      case 2: 
        secondBinder = ParcelReader.readIBinder(parcel, header);
      }
    }
    // Runs after the loop to check that reading stopped exactly at the end offset.
    ParcelReader.ensureAtEnd(parcel, end);
    return new zzbso(firstBinder, secondBinder);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new zzbso[size];
  }
}
