/*
 * Reads a DataUpdateListenerUnregistrationRequest from a safe-parcel: field 1 as a PendingIntent,
 * field 2 as a binder, other ids skipped. It then calls the binder constructor.
 */
package app.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataUpdateListenerUnregistrationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        // Absent fields stay null, so an empty object yields a request with no intent and no
        // callback.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws when the read position is not exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataUpdateListenerUnregistrationRequest(pendingIntent, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataUpdateListenerUnregistrationRequest[i];
    }
}
