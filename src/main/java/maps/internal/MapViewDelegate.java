/*
 * Declares the remote side of a map view. The host forwards view lifecycle calls and saved state,
 * getView returns the view as an opaque wrapper, and the map is reached through getMapAsync or
 * getDelegate.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;


public interface MapViewDelegate extends IInterface {
    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    /**
     * Unlike MapFragmentDelegate, there is no initialize or onCreateView here; the view is fetched
     * with this call instead.
     */
    IObjectWrapper getView() throws RemoteException;

    void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onInflate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    GoogleMapDelegate getDelegate() throws RemoteException;
}
