/*
 * Reads a StopBleScanRequest: binder field 1 for the scan callback, binder field 2 for the status
 * callback, and other ids skipped.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StopBleScanRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // Either binder may be absent and then stays null; the constructor leaves the matching
        // callback null.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder2 = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws unless the last field ends exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StopBleScanRequest(iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StopBleScanRequest[i];
    }
}
