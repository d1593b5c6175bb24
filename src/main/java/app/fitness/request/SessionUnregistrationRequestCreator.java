/*
 * Rebuilds a SessionUnregistrationRequest from a SafeParcelable parcel. It reads field headers
 * until the object's end offset, then passes the pending intent and the callback binder to the
 * constructor.
 */
package app.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a SessionUnregistrationRequest in the layout its writeToParcel writes: field 1 the pending
 * intent, field 2 the callback binder; other ids are skipped and absent fields stay null.
 */
public final class SessionUnregistrationRequestCreator implements Parcelable.Creator<SessionUnregistrationRequest> {
    @Override
    public final SessionUnregistrationRequest createFromParcel(Parcel parcel) {
        // Returns the offset where this object's data ends. The loop stops there, so fields of
        // whatever follows in the parcel are never read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
            } else if (fieldId == 2) {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            } else {
                // The field is skipped by the size in its header, which keeps the position aligned
                // when the writer adds fields this reader does not know.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            }
        }
        // Throws if the position overran the end offset, so a bad field size fails here instead of
        // corrupting later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionUnregistrationRequest(pendingIntent, iBinder);
    }

    @Override
    public final SessionUnregistrationRequest[] newArray(int size) {
        return new SessionUnregistrationRequest[size];
    }
}
