/*
 * Declares the calls sent to the places service over binder. Each call sends its arguments
 * together with a PlaceRequest, and none returns a value: the answer arrives later on the callback
 * object passed last.
 */
package places.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import places.PhotoRequest;

/** The places service's binder interface, as GooglePlacesProxy sends it. */
public interface GooglePlacesService extends IInterface {
    /**
     * Place details and photo metadata answer on PhotosCallbacks. The current-place, by-id and
     * autocomplete requests answer on PlacesCallbacks.
     */
    void requestPlaceDetails(String str, PlaceRequest placeRequest, PhotosCallbacks callback) throws RemoteException;

    void requestCurrentPlace(PhotoRequest photoRequest, PlaceRequest placeRequest, PlacesCallbacks callback) throws RemoteException;

    void requestPlaceById(List<String> list, PlaceRequest placeRequest, PlacesCallbacks callback) throws RemoteException;

    void requestPhotoMetadata(String str, int i, int i2, int i3, PlaceRequest placeRequest, PhotosCallbacks callback) throws RemoteException;

    void requestAutocomplete(String str, LatLngBounds latLngBounds, int i, AutocompleteFilter autocompleteFilter, PlaceRequest placeRequest, PlacesCallbacks callback) throws RemoteException;
}
