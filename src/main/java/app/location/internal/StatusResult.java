/*
 * Wraps a single Status so it can cross a binder as a safe parcel. writeToParcel puts it under
 * field id 1 inside an object header, and CREATOR reads that header, walks the fields and keeps
 * only id 1. The status may be null on both sides: with writeNull false, a null status is not
 * written, and the reader's default stays null.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The service's answer to a fused location call: only its Status (id 1), which
 * LocationStatusCallback hands to the waiting op.
 */
public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new Parcelable.Creator<StatusResult>() {
        @Override
        public StatusResult createFromParcel(Parcel parcel) {
            // validateObjectHeader reads the header and returns where this object ends; the loop
            // reads fields until it reaches that position.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Status status = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    // If id 1 appears twice, the last one read wins.
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                } else {
                    // Unknown ids are skipped by their stored length, so a writer that adds fields
                    // still parses here.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // ensureAtEnd throws unless reading stopped exactly at end, which catches a length
            // that does not match the fields.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new StatusResult(status);
        }

        @Override
        public StatusResult[] newArray(int size) {
            return new StatusResult[size];
        }
    };

    private final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
