/*
 * Rebuilds a PlaceDetails from a SafeParcel-encoded Parcel. It reads the object header, walks each
 * field header up to the object's end, and keeps each known field id in a local. Unknown ids are
 * skipped. It then checks the end position and passes the locals to the PlaceDetails constructor.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class DetailedResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the end offset of the encoded object, not a version; both the loop and ensureAtEnd
        // use it as the bound.
        int strictVersion = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList<Integer> arrayList = null;
        String str2 = null;
        ArrayList arrayList2 = null;
        String str3 = null;
        ArrayList arrayList3 = null;
        String str4 = null;
        ArrayList arrayList4 = null;
        // A field absent from the parcel keeps its initial value, so missing strings and lists
        // reach PlaceDetails as null and field 5 as 0.
        int i = 0;
        while (parcel.dataPosition() < strictVersion) {
            int name = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(name)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, name);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, name);
                    break;
                case 3:
                    arrayList = SafeParcelReader.createIntegerList(parcel, name);
                    break;
                case 4:
                    // Ids 4, 7 and 9 each hold a list of Substring values, decoded through
                    // Substring.CREATOR.
                    arrayList2 = SafeParcelReader.createTypedList(parcel, name, Substring.CREATOR);
                    break;
                case 5:
                    i = SafeParcelReader.readInt(parcel, name);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(parcel, name);
                    break;
                case 7:
                    arrayList3 = SafeParcelReader.createTypedList(parcel, name, Substring.CREATOR);
                    break;
                case 8:
                    str4 = SafeParcelReader.createString(parcel, name);
                    break;
                case 9:
                    arrayList4 = SafeParcelReader.createTypedList(parcel, name, Substring.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, name);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, strictVersion);
        // Arguments follow the constructor's order, not the id order: field 2, 3, 5, 1, 4, then 6
        // to 9. Swapping two strings here would mix up fields without any error.
        return new PlaceDetails(str2, arrayList, i, str, arrayList2, str3, arrayList3, str4, arrayList4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceDetails[size];
    }
}
