/*
 * Decodes a SafeParcelable-encoded Cap. Field 2 is read as an int type, 3 as a binder and 4 as a
 * nullable Float width; unknown ids are skipped, and the Cap is built once the end offset is
 * reached.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CapCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        IBinder binder = null;
        // Boxed so that a parcel without field 4 yields a null width rather than 0.0.
        Float width = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    width = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order is type, binder, width, which follows field ids 2 to 4.
        return new Cap(type, binder, width);
    }

    @Override
    public final Object[] newArray(int n) {
        return new Cap[n];
    }
}
