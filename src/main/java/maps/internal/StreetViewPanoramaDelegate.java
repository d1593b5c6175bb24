/*
 * Declares remote control of a Street View panorama. It covers gesture, navigation and street-name
 * toggles with matching getters, camera reads and animation, four ways to set the position, a
 * panorama id setter, and listener setters for changes, camera changes, clicks and long clicks.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewSource;

public interface StreetViewPanoramaDelegate extends IInterface {
    /**
     * Each boolean toggle here has an is-getter that reads the value back.
     */
    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;

    StreetViewPanoramaLocation getPanoramaLocation() throws RemoteException;

    boolean isPanningGesturesEnabled() throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(
      StreetViewPanoramaChangeListener streetViewPanoramaChangeListener) throws RemoteException;

    /**
     * The fullest position setter takes a LatLng, an int radius and a StreetViewSource;
     * setPosition, setPositionWithSource and setPositionOnly each drop one or both of the last two
     * arguments.
     */
    void setPositionWithRadius(LatLng latLng, int radius, StreetViewSource streetViewSource)
      throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    /**
     * This method and unwrapPanoramaLocation convert in opposite directions between a StreetViewPanoramaOrientation value
     * and an opaque wrapper.
     */
    IObjectWrapper wrapPanoramaLocation(com.google.android.gms.maps.model.StreetViewPanoramaOrientation point)
      throws RemoteException;

    com.google.android.gms.maps.model.StreetViewPanoramaOrientation unwrapPanoramaLocation(IObjectWrapper objectWrapper)
      throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(
      StreetViewPanoramaCameraChangeListener streetViewPanoramaCameraChangeListener)
      throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * The duration is a long, unlike the int duration in
     * GoogleMapDelegate.animateCameraWithDuration.
     */
    void animateTo(StreetViewPanoramaCamera streetViewPanoramaCamera, long duration)
      throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(
      StreetViewPanoramaClickListener streetViewPanoramaClickListener) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    /**
     * Returns the current StreetViewPanoramaCamera, the same type that animateTo accepts.
     */
    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    void setOnStreetViewPanoramaLongClickListener(
      StreetViewPanoramaLongClickListener streetViewPanoramaLongClickListener)
      throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    /**
     * An alternative to the LatLng-based setters that picks the panorama by a String id.
     */
    void setPanoramaId(String panoramaId) throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    void setPosition(LatLng latLng, int radius) throws RemoteException;

    void setPositionWithSource(LatLng latLng, StreetViewSource streetViewSource)
      throws RemoteException;

    void setPositionOnly(LatLng latLng) throws RemoteException;
}
