/*
 * Rebuilds a ListClaimedBleDevicesRequest from the binder in field 1, skipping every other field
 * id.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListClaimedBleDevicesRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        // If field 1 never appears, the constructor receives a null binder; if it repeats, the
        // last one is used.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws when reading overran or stopped short of the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListClaimedBleDevicesRequest(iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListClaimedBleDevicesRequest[i];
    }
}
