/*
 * Reads three int fields, numbered 1 to 3, from a Parcel written as id-tagged fields and builds a
 * zzaoj from them. Any other field id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaoj;

public final class ThreeIntParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.getEndPosition(parcel);
    // A field that is absent from the parcel stays 0.
    int first = 0;
    int second = 0;
    int third = 0;
    // Reads headers until the end position. If an id repeats, the later value overwrites the
    // earlier one.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId == 1) {
        first = ParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        second = ParcelReader.readInt(parcel, header);
      } else if (fieldId != 3) {
        ParcelReader.skipField(parcel, header);
      } else {
        third = ParcelReader.readInt(parcel, header);
      }
    }
    // Hands the end position to ParcelReader.ensureAtEnd after the loop and before the object is
    // built.
    ParcelReader.ensureAtEnd(parcel, end);
    return new zzaoj(first, second, third);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzaoj[size];
  }
}
