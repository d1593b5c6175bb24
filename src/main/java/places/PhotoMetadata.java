package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * A places call's result as it arrives over binder: its status (field 1) and rows a metadata or single-place request answers with (field 2,
 * null on failure). PlaceCallback builds one with a null payload for a failure; PhotosCallbackStub reads one for binder code 3.
 */
public final class PhotoMetadata extends StatusPayloadResult<DataHolder> {
    public static final Parcelable.Creator<PhotoMetadata> CREATOR = new Parcelable.Creator<PhotoMetadata>() {
        @Override
        public PhotoMetadata createFromParcel(Parcel parcel) {
            return read(parcel, DataHolder.CREATOR, PhotoMetadata::new);
        }

        @Override
        public PhotoMetadata[] newArray(int size) {
            return new PhotoMetadata[size];
        }
    };

    public PhotoMetadata(Status status, DataHolder payload) {
        super(status, payload);
    }
}
