/*
 * Rebuilds a zzaqh from a Parcel by reading tagged fields up to the end position that ParcelReader
 * reports, and makes arrays of it for the Parcelable framework.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaqh;

public final class ParcelableBinderPairCreator
    implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readEnd(parcel);
        IBinder firstBinder = null;
        IBinder secondBinder = null;

        // Field 1 fills the first binder and field 2 the second. Any other field is skipped, so
        // its contents are ignored, and a field that never appears leaves its binder null. A
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    secondBinder = ParcelReader.readBinder(parcel, header);
                }
            } else {
                firstBinder = ParcelReader.readBinder(parcel, header);
            }
        }

        ParcelReader.checkEnd(parcel, end);
        return new zzaqh(firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaqh[size];
    }
}
