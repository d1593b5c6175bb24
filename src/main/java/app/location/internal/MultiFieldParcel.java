/*
 * Carries a circular geofence across a binder as a safe parcel. The constructor fixes nine
 * immutable fields, writeToParcel writes them under ids 1 to 9 inside one object header, and the
 * separate creator rebuilds instances. The field ids, not the order the fields are declared in,
 * form the wire format, so a change here must be matched in the creator.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A circular geofence as the service keeps it: request id (1), expiration time (2), region type
 * (3), latitude (4), longitude (5), radius in metres (6), transition types (7), notification
 * responsiveness (8) and loitering delay (9), read back by MultiFieldParcelCreator.
 */
public final class MultiFieldParcel extends AbstractSafeParcelable {
    /**
     * The Parcelable machinery looks up this static field named CREATOR to rebuild instances on
     * the receiving side.
     */
    public static final Parcelable.Creator<MultiFieldParcel> CREATOR = new MultiFieldParcelCreator();
    public final String requestId;
    public final int transitionTypes;
    public final short type;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expirationTime;
    public final int notificationResponsiveness;
    public final int loiteringDelay;

    public MultiFieldParcel(String requestId, int transitionTypes, short type, double latitude, double longitude, float radius,
                            long expirationTime, int notificationResponsiveness, int loiteringDelay) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationTime = expirationTime;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // at the end fills in the total length so a reader can skip the whole object; every field
        // write must sit between the two.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null requestId leaves field 1 out of the parcel altogether.
        SafeParcelWriter.writeString(parcel, 1, this.requestId, false);
        // The writes follow the ids, not the declarations: expirationTime is declared seventh but
        // goes out second.
        SafeParcelWriter.writeLong(parcel, 2, this.expirationTime);
        SafeParcelWriter.writeShort(parcel, 3, this.type);
        SafeParcelWriter.writeDouble(parcel, 4, this.latitude);
        SafeParcelWriter.writeDouble(parcel, 5, this.longitude);
        SafeParcelWriter.writeFloat(parcel, 6, this.radius);
        SafeParcelWriter.writeInt(parcel, 7, this.transitionTypes);
        SafeParcelWriter.writeInt(parcel, 8, this.notificationResponsiveness);
        SafeParcelWriter.writeInt(parcel, 9, this.loiteringDelay);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
