/*
 * Declares the remote side of a Street View panorama fragment. The host forwards lifecycle steps
 * from onInflate and onCreate through onDestroy and onDetach, and initialize supplies an opaque
 * wrapper, StreetViewPanoramaOptions and a Bundle. The panorama is reached either directly through
 * getStreetViewPanorama or later through getStreetViewPanoramaAsync.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;


public interface StreetViewPanoramaFragmentDelegate extends IInterface {
    void initialize(IObjectWrapper objectWrapper, StreetViewPanoramaOptions streetViewPanoramaOptions,
                    Bundle bundle) throws RemoteException;

    /**
     * Returns the panorama delegate directly, whereas getStreetViewPanoramaAsync delivers it
     * through a callback.
     */
    StreetViewPanoramaDelegate getStreetViewPanorama() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * Returns a boolean readiness flag that the caller can check.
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
     * Delivers the panorama later through
     * StreetViewPanoramaReadyCallback.onStreetViewPanoramaReady.
     */
    void getStreetViewPanoramaAsync(StreetViewPanoramaReadyCallback streetViewPanoramaReadyCallback)
      throws RemoteException;
}
