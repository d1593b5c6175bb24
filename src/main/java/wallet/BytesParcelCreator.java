/*
 * Rebuilds a BytesParcel from a safe-parcel encoded Parcel by reading field headers up to the
 * object's end offset.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BytesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        byte[] bytes = null;

        // If field 1 is missing, the BytesParcel gets null. If field 1 appears twice, the later
        // copy overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 holds the byte payload; anything else is skipped
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end offset that the object header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BytesParcel(bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BytesParcel[size];
    }
}
