/*
 * Rebuilds a PlaceResults from a SafeParcel-encoded Parcel holding two typed lists, skipping
 * unknown field ids.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PlaceResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int strictVersion = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        while (parcel.dataPosition() < strictVersion) {
            int name = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(name);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, name);
                } else {
                    // arrayList takes field 2, a PlaceDetails list, while arrayList2 takes field
                    // 1, a PlaceLikelihood list.
                    arrayList = SafeParcelReader.createTypedList(parcel, name, PlaceDetails.CREATOR);
                }
            } else {
                arrayList2 = SafeParcelReader.createTypedList(parcel, name, PlaceLikelihood.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, strictVersion);
        // Field 1's list goes first and field 2's second; either one stays null when its field is
        // absent.
        return new PlaceResults(arrayList2, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceResults[size];
    }
}
