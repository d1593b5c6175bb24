package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * A places call's result as it arrives over binder: its status (field 1) and the photo's bitmap (field 2,
 * null on failure). PredictionCallback builds one with a null payload for a failure; PhotosCallbackStub reads one for binder code 2.
 */
public final class PhotoResult extends StatusPayloadResult<BitmapTeleporter> {
    public static final Parcelable.Creator<PhotoResult> CREATOR = new Parcelable.Creator<PhotoResult>() {
        @Override
        public PhotoResult createFromParcel(Parcel parcel) {
            return read(parcel, BitmapTeleporter.CREATOR, PhotoResult::new);
        }

        @Override
        public PhotoResult[] newArray(int size) {
            return new PhotoResult[size];
        }
    };

    public PhotoResult(Status status, BitmapTeleporter payload) {
        super(status, payload);
    }
}
