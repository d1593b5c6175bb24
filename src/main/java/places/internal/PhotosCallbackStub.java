package places.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.places.t2_2;

import places.PhotoMetadata;
import places.PhotoResult;

public abstract class PhotosCallbackStub extends com.google.android.gms.internal.places.v_2 implements PhotosCallbacks {
    public PhotosCallbackStub() {
        super("com.google.android.gms.location.places.internal.IPhotosCallbacks");
    }

    /**
     * Code 2 delivers a PhotoResult and code 3 a PhotoMetadata. Any other code returns false and
     * is left unhandled here.
     */
    @Override
    public final boolean E(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            onPhotoResult(t2_2.a(data, PhotoResult.CREATOR));
        } else if (code != 3) {
            return false;
        } else {
            onPhotoMetadata(t2_2.a(data, PhotoMetadata.CREATOR));
        }
        return true;
    }
}
