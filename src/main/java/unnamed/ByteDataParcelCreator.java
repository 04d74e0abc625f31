/*
 * Rebuilds a zzdng from a parcel written as a field-tagged object. readObjectHeader yields the end
 * position, and field headers are then read and dispatched by id until the data position reaches
 * that end. Id 1 holds the nonce, id 2 the byte array and id 3 the delta. A field that never
 * appears keeps 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzdng;

public final class ByteDataParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int nonce = 0;
        int end = ParcelReader.readObjectHeader(parcel);
        int delta = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                nonce = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                data = ParcelReader.readByteArray(parcel, header);
            } else if (fieldId != 3) {
                // An unknown id is skipped by its recorded size, so extra fields do not break
                // reading.
                ParcelReader.skipField(parcel, header);
            } else {
                delta = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zzdng(nonce, data, delta);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzdng[size];
    }
}
