/*
 * Receiving side of the photo callbacks: it decodes incoming transactions and routes them to
 * onPhotoResult or onPhotoMetadata, which subclasses implement.
 */
package places.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;

import places.PhotoMetadata;
import places.PhotoResult;

public abstract class PhotosCallbackStub extends wallet.RemoteBinder implements PhotosCallbacks {
    public PhotosCallbackStub() {
        super("com.google.android.gms.location.places.internal.IPhotosCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 2 carries a PhotoResult and code 3 a PhotoMetadata; any other code returns false,
        // reporting it as not handled here.
        if (code == 2) {
            onPhotoResult(ParcelUtils.createParcelable(data, PhotoResult.CREATOR));
        } else if (code != 3) {
            return false;
        } else {
            onPhotoMetadata(ParcelUtils.createParcelable(data, PhotoMetadata.CREATOR));
        }
        return true;
    }
}
