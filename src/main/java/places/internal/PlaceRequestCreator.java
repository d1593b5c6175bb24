/*
 * Rebuilds a PlaceRequest from a SafeParcel-encoded Parcel by reading four string fields and two
 * int fields by id, up to the object's end.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlaceRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // strictVersion is the object's end offset; reading stops there and ensureAtEnd checks
        // that the position landed on it.
        int strictVersion = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < strictVersion) {
            int name = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(name);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, name);
            } else if (fieldId == 2) {
                str2 = SafeParcelReader.createString(parcel, name);
            } else if (fieldId == 3) {
                str3 = SafeParcelReader.createString(parcel, name);
            } else if (fieldId == 4) {
                str4 = SafeParcelReader.createString(parcel, name);
            } else if (fieldId == 6) {
                i = SafeParcelReader.readInt(parcel, name);
            } else if (fieldId != 7) {
                SafeParcelReader.skipUnknownField(parcel, name);
            } else {
                i2 = SafeParcelReader.readInt(parcel, name);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, strictVersion);
        // Unset fields stay null or 0; arguments go in id order 1, 2, 3, 4, 6, 7.
        return new PlaceRequest(str, str2, str3, str4, i, i2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceRequest[size];
    }
}
