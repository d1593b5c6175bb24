/*
 * Rebuilds DeviceOrientationRequestUpdateData by reading field headers until the object's end
 * offset. Each known field is set by its id, and any other field is skipped.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads DeviceOrientationRequestUpdateData: operation (1), request (2), listener binder (3), callback binder (4). */
public final class DeviceOrientationRequestUpdateDataCreator implements Parcelable.Creator<DeviceOrientationRequestUpdateData> {
    @Override
    public DeviceOrientationRequestUpdateData createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When field 1 is absent, operation stays 1.
        int operation = 1;
        DeviceOrientationRequestInternal request = null;
        IBinder listener = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: operation = SafeParcelReader.readInt(parcel, header); break;
                case 2: request = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequestInternal.CREATOR); break;
                case 3: listener = SafeParcelReader.readIBinder(parcel, header); break;
                case 4: callback = SafeParcelReader.readIBinder(parcel, header); break;
                // An unknown field is skipped by its size, so the loop still stops exactly at the
                // end offset.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading ran past the end offset, rather than returning a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceOrientationRequestUpdateData(operation, request, listener, callback);
    }

    @Override
    public DeviceOrientationRequestUpdateData[] newArray(int size) {
        return new DeviceOrientationRequestUpdateData[size];
    }
}
