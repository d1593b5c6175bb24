package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Every factory method returns an opaque wrapped update, the same ObjectWrapper type that
 * GoogleMapDelegate's camera methods accept.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;

    /**
     * The focus point is given as two int coordinates next to the float zoom amount.
     */
    ObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

    ObjectWrapper zoomBy(float amount) throws RemoteException;

    ObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    ObjectWrapper zoomIn() throws RemoteException;

    ObjectWrapper zoomOut() throws RemoteException;

    ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    /**
     * This variant takes an explicit width and height in addition to the padding.
     */
    ObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height, int padding)
      throws RemoteException;

    ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    ObjectWrapper zoomTo(float zoom) throws RemoteException;
}
