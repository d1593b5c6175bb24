/*
 * Rebuilds a ProxyCard from a parcel, reading an int under id 1 and strings under ids 2 and 3, and
 * skipping any other id. A missing int stays 0 and missing strings stay null.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        int intField1 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 2) {
                stringField2 = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                stringField3 = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor gets its arguments in id order: int 1, then string 2, then string 3.
        return new ProxyCard(intField1, stringField2, stringField3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyCard[size];
    }
}
