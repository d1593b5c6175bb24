/*
 * Carries one add or remove of location updates across a binder as a SafeParcelable, using field
 * ids 1 to 6. The factories fill only the fields each case needs. A removal sends a holder's
 * binder and no request, while a PendingIntent request is an add. writeToParcel leaves null fields
 * out of the parcel and CREATOR leaves them null, so the two must keep the same id numbering.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import location.internal.LocationRequestInternal;

/**
 * One change to the service's location updates: operation (id 1: 1 adds, 2 removes), the request
 * (2), the location listener binder (3), the PendingIntent (4), the location callback binder (5)
 * and the binder of the FusedLocationCallback that gets the status (6).
 */
public final class LocationRequestUpdateData extends AbstractSafeParcelable {
    public static final int OPERATION_ADD = 1;
    public static final int OPERATION_REMOVE = 2;
    /**
     * Reads fields back by the ids writeToParcel uses. A field missing from the parcel stays null,
     * and operation stays OPERATION_ADD.
     */
    public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new Parcelable.Creator<LocationRequestUpdateData>() {
        @Override
        public LocationRequestUpdateData createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int operation = OPERATION_ADD;
            LocationRequestInternal request = null;
            IBinder listener = null;
            PendingIntent pendingIntent = null;
            IBinder callback = null;
            IBinder fusedCallback = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: operation = SafeParcelReader.readInt(parcel, header); break;
                    case 2: request = SafeParcelReader.createParcelable(parcel, header, LocationRequestInternal.CREATOR); break;
                    case 3: listener = SafeParcelReader.readIBinder(parcel, header); break;
                    case 4: pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                    case 5: callback = SafeParcelReader.readIBinder(parcel, header); break;
                    case 6: fusedCallback = SafeParcelReader.readIBinder(parcel, header); break;
                    // An unknown field is skipped by its size, so a parcel carrying extra fields
                    // is still read up to the end offset.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading ran past the object's end offset.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationRequestUpdateData(operation, request, listener, pendingIntent, callback, fusedCallback);
        }

        @Override
        public LocationRequestUpdateData[] newArray(int size) {
            return new LocationRequestUpdateData[size];
        }
    };

    public final int operation;
    public final LocationRequestInternal request;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callback;
    public final IBinder fusedCallback;

    public LocationRequestUpdateData(int operation, LocationRequestInternal request, IBinder listener, PendingIntent pendingIntent, IBinder callback, IBinder fusedCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.fusedCallback = fusedCallback;
    }

    /**
     * Lets each factory accept a null status callback, in which case field 6 is left out.
     */
    private static IBinder binderOf(FusedLocationCallback callback) {
        return callback == null ? null : callback.asBinder();
    }

    /**
     * A removal by listener fills only field 3, with the holder's binder, and field 6. The
     * request, the intent and field 5 stay null.
     */
    public static LocationRequestUpdateData forListenerRemoval(LocationCallbackHolder holder, FusedLocationCallback callback) {
        return new LocationRequestUpdateData(OPERATION_REMOVE, null, holder.asBinder(), null, null, binderOf(callback));
    }

    /**
     * Like a listener removal, but the holder's binder goes in field 5 instead of field 3.
     */
    public static LocationRequestUpdateData forCallbackRemoval(LocationAvailabilityHolder holder, FusedLocationCallback callback) {
        return new LocationRequestUpdateData(OPERATION_REMOVE, null, null, null, holder.asBinder(), binderOf(callback));
    }

    /**
     * An add by PendingIntent sends the request in field 2 and the intent in field 4, with no
     * listener or callback binder.
     */
    public static LocationRequestUpdateData forIntentRequest(LocationRequestInternal request, PendingIntent pendingIntent, FusedLocationCallback callback) {
        return new LocationRequestUpdateData(OPERATION_ADD, request, null, pendingIntent, null, binderOf(callback));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reserves the object's size slot and returns its position. finishObjectHeader writes the
        // size there, and the reader's validateObjectHeader turns that size into its end offset.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.operation);
        // The false argument leaves a null value out entirely, so a null request or binder writes
        // no field and the reader keeps it null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.listener, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.callback, false);
        SafeParcelWriter.writeIBinder(parcel, 6, this.fusedCallback, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
