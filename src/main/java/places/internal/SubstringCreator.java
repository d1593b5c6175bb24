/*
 * Reads a Substring back from a SafeParcel-encoded Parcel, taking field 1 as the offset and field
 * 2 as the length and skipping other ids.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SubstringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Both values default to 0 when their field is absent, so an object with no fields decodes
        // as Substring(0, 0).
        int length = 0;
        int strictVersion = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < strictVersion) {
            int name = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(name);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, name);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, name);
            } else {
                length = SafeParcelReader.readInt(parcel, name);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, strictVersion);
        // i holds field 1, the offset, and is passed first.
        return new Substring(i, length);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Substring[size];
    }
}
