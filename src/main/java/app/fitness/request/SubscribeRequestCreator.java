/*
 * Rebuilds a SubscribeRequest from a safe-parcel: a Subscription from field 1, a boolean from
 * field 2 and a binder from field 3, read until the end offset.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.fitness.data.Subscription;

public final class SubscribeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the values used when a field is absent: false for the flag, null for the
        // others.
        boolean serverOnly = false;
        Subscription subscription = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                subscription = SafeParcelReader.createParcelable(parcel, readHeader, Subscription.CREATOR);
            } else if (fieldId == 2) {
                serverOnly = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId != 3) {
                // Unknown ids are skipped by their size, so unrecognized fields do not stop
                // parsing.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws if the position is not exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SubscribeRequest(subscription, serverOnly, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SubscribeRequest[i];
    }
}
