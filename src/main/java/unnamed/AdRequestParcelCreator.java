/*
 * Rebuilds a zzarj from a Parcel written in a header-tagged field format. The loop reads one field
 * header at a time until the end position given by ParcelReader.validateHeader. It dispatches on
 * each header's field id to the matching reader, so fields may appear in any order. Ids 1 to 11
 * fill the eleven constructor arguments, and any other id goes to skipField.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzarj;
import com.google.android.gms.internal.ads.zzazz;
import com.google.android.gms.internal.ads.zzdir;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parel) {
        // Every field starts null, or false for the flag, and keeps that value when its id never
        // appears in the parcel.
        Bundle bundle = null;
        zzazz firstParcel = null;
        ApplicationInfo applicationInfo = null;
        String firstText = null;
        ArrayList<String> createStringArrayList = null;
        PackageInfo packageInfo = null;
        String secondText = null;
        boolean flag = false;
        String thirdText = null;
        zzdir secondParcel = null;
        String fourthText = null;
        // The loop keeps reading while the parcel position is before end, so end marks where this
        // object's fields stop.
        int end = ParcelReader.validateHeader(parel);
        // Read each field by its id until the end of the object
        while (parel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    bundle = ParcelReader.readBundle(parel, header);
                    break;
                case 2:
                    firstParcel = ParcelReader.readParcelable(parel, header, zzazz.CREATOR);
                    break;
                case 3:
                    applicationInfo = ParcelReader.readParcelable(parel, header, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    firstText = ParcelReader.readString(parel, header);
                    break;
                case 5:
                    createStringArrayList = ParcelReader.readStringList(parel, header);
                    break;
                case 6:
                    packageInfo = ParcelReader.readParcelable(parel, header, PackageInfo.CREATOR);
                    break;
                case 7:
                    secondText = ParcelReader.readString(parel, header);
                    break;
                case 9:
                    thirdText = ParcelReader.readString(parel, header);
                    break;
                case 10:
                    secondParcel = ParcelReader.readParcelable(parel, header, zzdir.CREATOR);
                    break;
                case 11:
                    fourthText = ParcelReader.readString(parel, header);
                    break;
                case 8:
                    flag = ParcelReader.readBoolean(parel, header);
                    break;
                default:
                    // The value of a field with an unknown id is passed to skipField and is not
                    // kept.
                    ParcelReader.skipField(parel, header);
                    break;
            }
        }
        // checkEnd receives the same end after the loop, once the position has reached or passed
        // it.
        ParcelReader.checkEnd(parel, end);
        // Arguments go in field-id order 1 to 11, so flag (id 8) sits between secondText and
        // thirdText even though its case is listed last.
        return new zzarj(bundle, firstParcel, applicationInfo, firstText, createStringArrayList, packageInfo, secondText, flag, thirdText, secondParcel, fourthText);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed zzarj array of length i, as the Parcelable.Creator contract requires.
        return new zzarj[i];
    }
}
