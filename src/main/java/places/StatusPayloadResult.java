package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A places call's result as it arrives over binder: its status (field 1) and a payload (field 2,
 * null on failure). PhotoMetadata and PhotoResult differ only in the payload's type.
 */
abstract class StatusPayloadResult<P extends Parcelable> extends AbstractSafeParcelable implements Result {
    /** Builds a result from what a parcel holds. */
    interface Factory<P, R> {
        R create(Status status, P payload);
    }

    /** Reads a result whose payload [payloadCreator] reads, and builds it with [factory]. */
    static <P extends Parcelable, R> R read(Parcel parcel, Parcelable.Creator<P> payloadCreator, Factory<P, R> factory) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        P payload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, payloadCreator);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return factory.create(status, payload);
    }

    private final Status status;
    public final P payload;

    StatusPayloadResult(Status status, P payload) {
        this.status = status;
        this.payload = payload;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, status, flags, false);
        SafeParcelWriter.writeParcelable(out, 2, payload, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
