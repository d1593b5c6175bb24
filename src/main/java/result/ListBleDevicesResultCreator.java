/*
 * Rebuilds a ListBleDevicesResult from a SafeParcel-format Parcel. It loops over tagged fields
 * until the header's end offset. Id 1 is read as a typed list of BleDevice and id 2 as the Status,
 * and other ids are skipped. It then verifies the final position and passes the list and status to
 * the constructor in that order.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.BleDevice;

import java.util.ArrayList;

public final class ListBleDevicesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // This stays null when field 1 is absent, and the null is passed on as is.
        ArrayList list = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                }
            } else {
                list = SafeParcelReader.createTypedList(parcel, header, BleDevice.CREATOR);
            }
        }
        // Confirms that reading ended exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListBleDevicesResult(list, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ListBleDevicesResult[size];
    }
}
