package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A places call's result as it arrives over binder: its status (field 1) and rows a metadata or single-place request answers with (field 2,
 * null on failure). PlaceCallback builds one with a null payload for a failure; PhotosCallbackStub reads one for binder code 3.
 */
public final class PhotoMetadata extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<PhotoMetadata> CREATOR = new Parcelable.Creator<PhotoMetadata>() {
        @Override
        public PhotoMetadata createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Status status = null;
            DataHolder payload = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                        break;
                    case 2:
                        payload = SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PhotoMetadata(status, payload);
        }

        @Override
        public PhotoMetadata[] newArray(int size) {
            return new PhotoMetadata[size];
        }
    };

    private final Status status;
    public final DataHolder payload;

    public PhotoMetadata(Status status, DataHolder payload) {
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
