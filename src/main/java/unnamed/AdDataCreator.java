/*
 * Rebuilds a zzaum object from a Parcel that stores tagged fields: each field begins with a header
 * whose id picks the constructor argument it fills, and unknown ids are skipped instead of
 * failing. Fields absent from the parcel keep their null or false defaults, and if an id repeats,
 * the later value wins.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaum;

import java.util.ArrayList;

public final class AdDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateHeader returns the position where this object's data ends, and the loop below reads
    // only up to that point.
    int end = ParcelReader.validateHeader(parcel);
    String firstString = null;
    String secondString = null;
    ArrayList<String> firstList = null;
    ArrayList<String> secondList = null;
    boolean firstFlag = false;
    boolean secondFlag = false;
    boolean thirdFlag = false;
    boolean fourthFlag = false;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.fieldId(header)) {
        case 2:
          firstString = ParcelReader.readString(parcel, header);
          break;
        case 3:
          secondString = ParcelReader.readString(parcel, header);
          break;
        case 4:
          firstFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          secondFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          firstList = ParcelReader.readStringList(parcel, header);
          break;
        case 7:
          thirdFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 8:
          fourthFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          secondList = ParcelReader.readStringList(parcel, header);
          break;
        default:
          ParcelReader.skipField(parcel, header);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    // The argument order is not the id order: the flags with ids 4 and 5 come before the list with
    // id 6, following the constructor's parameter order.
    return new zzaum(firstString, secondString, firstFlag, secondFlag, firstList, thirdFlag, fourthFlag, secondList);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzaum[size];
  }
}
