/*
 * Reads a ListSubscriptionsRequest: field 1 through DataType.CREATOR, field 2 as a binder, and
 * other ids skipped until the end offset.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;

public final class ListSubscriptionsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        DataType dataType = null;
        // Example: a parcel with only field 2 gives a null data type, which is the same result the
        // writer produces for a request without one.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                dataType = SafeParcelReader.createParcelable(parcel, readHeader, DataType.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws if the position does not land on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListSubscriptionsRequest(dataType, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListSubscriptionsRequest[i];
    }
}
