/*
 * Routes results arriving on the stub to one of two pending API calls.
 */
package places;

import android.os.RemoteException;

import places.internal.PhotosCallbackStub;

/**
 * Hands results received through the stub to the waiting API call.
 */
public final class PlacesCallbacks extends PhotosCallbackStub {
    /**
     * Each constructor sets exactly one of these two fields and leaves the other null.
     */
    public final PlaceCallback placeCallback;
    public final PredictionCallback predictionCallback;

    public PlacesCallbacks(PlaceCallback placeCallback) {
        this.placeCallback = placeCallback;
        predictionCallback = null;
    }
    public PlacesCallbacks(PredictionCallback predictionCallback) {
        placeCallback = null;
        this.predictionCallback = predictionCallback;
    }

    @Override
    public final void onPhotoMetadata(PhotoMetadata result) throws RemoteException {
        // Requires the instance to have been built with a PlaceCallback; otherwise this field is
        // null.
        placeCallback.setResult(result);
    }
    @Override
    public final void onPhotoResult(PhotoResult result) throws RemoteException {
        predictionCallback.setResult(result);
    }
}
