/*
 * Declares the remote side of a map fragment. The host forwards each fragment lifecycle step, from
 * onInflate and onCreate through onDestroy and onDetach, plus saved state and low memory.
 * initialize passes an opaque wrapper, GoogleMapOptions and a Bundle. The map itself is reached
 * either through getMapAsync, which calls back later, or through getDelegate.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;


public interface MapFragmentDelegate extends IInterface {
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void initialize(IObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle)
      throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * Returns a boolean readiness flag that the caller can poll, unlike the callback-based
     * getMapAsync.
     */
    boolean isReady() throws RemoteException;

    void onInflate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDetach() throws RemoteException;

    /**
     * Views cross binder only as opaque wrappers, so both the inputs and the result are
     * IObjectWrapper.
     */
    IObjectWrapper onCreateView(IObjectWrapper objectWrapper, IObjectWrapper objectWrapper2, Bundle bundle)
      throws RemoteException;

    void onLowMemory() throws RemoteException;

    /**
     * Returns the GoogleMapDelegate directly, whereas getMapAsync delivers it through a callback.
     */
    GoogleMapDelegate getDelegate() throws RemoteException;
}
