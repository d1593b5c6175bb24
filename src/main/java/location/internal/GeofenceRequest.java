/*
 * Carries a GeofencingRequest and its PendingIntent across a Parcel in SafeParcelable form.
 * GeofencingApi.addGeofences takes it in this form. writeToParcel writes the two fields inside an
 * object header, and CREATOR reads them back by id, so both sides must keep the same ids.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.GeofencingRequest;

/**
 * A geofencing request as sent to the service: the request (id 1) and the PendingIntent that the
 * transitions go to (id 2).
 */
public final class GeofenceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GeofenceRequest> CREATOR = new Parcelable.Creator<GeofenceRequest>() {
        @Override
        public GeofenceRequest createFromParcel(Parcel parcel) {
            // validateObjectHeader returns the parcel position where this object ends, and the
            // loop reads fields until it reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            GeofencingRequest request = null;
            PendingIntent pendingIntent = null;
            // Fields are matched by id, not position, so they may come in any order, and a
            // repeated id keeps the last value read.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: request = SafeParcelReader.createParcelable(parcel, header, GeofencingRequest.CREATOR); break;
                    case 2: pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                    // An unknown id is skipped by its recorded size, so a parcel with extra fields
                    // still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the reads did not stop exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // A field absent from the parcel leaves its value null.
            return new GeofenceRequest(request, pendingIntent);
        }

        @Override
        public GeofenceRequest[] newArray(int size) {
            return new GeofenceRequest[size];
        }
    };

    public final GeofencingRequest request;
    public final PendingIntent pendingIntent;

    public GeofenceRequest(GeofencingRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves room for the object's size and finishObjectHeader fills it in
        // from headerPosition, so every field write must come between the two.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.request, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
