/*
 * Client-side binder proxy for the remote places service. Each request method fills a fresh data
 * Parcel with its arguments, writes the callback binder last, and sends the parcel with a fixed
 * transaction code through the inherited transact. The methods return nothing, so any result must
 * reach the caller through the PhotosCallbacks or PlacesCallbacks object each one passes.
 */
package places.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import places.PhotoRequest;

public final class GooglePlacesProxy extends app.location.internal.ServiceProxy implements GooglePlacesService {
    @Override
    public final void requestPlaceDetails(String str, PlaceRequest placeRequest, PhotosCallbacks callback) throws RemoteException {
        // The write order and the code passed to transact must match what the remote side reads
        // for that code; reordering, adding or dropping a write breaks the call.
        Parcel data = obtainData();
        data.writeString(str);
        ParcelUtils.writeParcelable(data, placeRequest);
        // Written as a strong binder so the service receives a live reference it can call back on.
        ParcelUtils.writeStrongBinder(data, callback);
        transact(19, data);
    }

    @Override
    public final void requestCurrentPlace(PhotoRequest photoRequest, PlaceRequest placeRequest, PlacesCallbacks callback) throws RemoteException {
        Parcel Incom = obtainData();
        ParcelUtils.writeParcelable(Incom, photoRequest);
        ParcelUtils.writeParcelable(Incom, placeRequest);
        ParcelUtils.writeStrongBinder(Incom, callback);
        transact(14, Incom);
    }

    @Override
    public final void requestPlaceById(List<String> list, PlaceRequest placeRequest, PlacesCallbacks callback) throws RemoteException {
        Parcel Incom = obtainData();
        Incom.writeStringList(list);
        ParcelUtils.writeParcelable(Incom, placeRequest);
        ParcelUtils.writeStrongBinder(Incom, callback);
        transact(17, Incom);
    }

    @Override
    public final void requestPhotoMetadata(String str, int i, int i2, int i3, PlaceRequest placeRequest, PhotosCallbacks callback) throws RemoteException {
        // The three ints follow the string in parameter order, i, i2, i3, with no labels in the
        // parcel, so the receiver tells them apart only by position.
        Parcel Incom = obtainData();
        Incom.writeString(str);
        Incom.writeInt(i);
        Incom.writeInt(i2);
        Incom.writeInt(i3);
        ParcelUtils.writeParcelable(Incom, placeRequest);
        ParcelUtils.writeStrongBinder(Incom, callback);
        transact(20, Incom);
    }

    @Override
    public final void requestAutocomplete(String str, LatLngBounds latLngBounds, int i, AutocompleteFilter autocompleteFilter, PlaceRequest placeRequest, PlacesCallbacks callback) throws RemoteException {
        Parcel Incom = obtainData();
        Incom.writeString(str);
        ParcelUtils.writeParcelable(Incom, latLngBounds);
        Incom.writeInt(i);
        ParcelUtils.writeParcelable(Incom, autocompleteFilter);
        ParcelUtils.writeParcelable(Incom, placeRequest);
        ParcelUtils.writeStrongBinder(Incom, callback);
        transact(28, Incom);
    }

    public GooglePlacesProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and is handed to the base proxy
        // together with the binder.
        super(iBinder, "com.google.android.gms.location.places.internal.IGooglePlacesService");
    }
}
