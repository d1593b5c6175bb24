/*
 * Binder interface that the places service calls back on: four methods deliver result rows as a
 * DataHolder, and onStatusResult delivers only a Status.
 */
package places.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface PlacesCallbacks extends IInterface {
    void onAutocompletePredictions(DataHolder dataHolder) throws RemoteException;

    void onPlaceById(DataHolder dataHolder) throws RemoteException;

    void onPlaceLikelihoods(DataHolder dataHolder) throws RemoteException;

    void onPlacePhotos(DataHolder dataHolder) throws RemoteException;

    void onStatusResult(Status status) throws RemoteException;
}
