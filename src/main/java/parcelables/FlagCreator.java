/*
 * Rebuilds a FlagHolder.Flag from a safe-parcel encoded Parcel. It reads one boolean under field
 * id 1, skips every other id, and then checks that reading stopped at the object's declared end.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Stays false when the parcel has no entry for id 1.
        boolean flag = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagHolder.Flag(flag);
    }

    public final Object[] newArray(int size) {
        return new FlagHolder.Flag[size];
    }
}
