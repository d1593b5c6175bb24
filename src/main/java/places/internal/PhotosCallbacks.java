package places.internal;

import android.os.IInterface;
import android.os.RemoteException;

import places.PhotoMetadata;
import places.PhotoResult;

/** The callback interface that PhotosCallbackStub receives on: one method per result kind. */
public interface PhotosCallbacks extends IInterface {
    void onPhotoMetadata(PhotoMetadata result) throws RemoteException;

    void onPhotoResult(PhotoResult result) throws RemoteException;
}
