/*
 * Declares a remote factory for camera updates: absolute targets, bounds fits, relative and
 * absolute zoom, and screen scrolls. Callers never see the contents of an update; they only pass
 * the returned wrapper on.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;


/**
 * Every factory method returns an opaque wrapped update, the same IObjectWrapper type that
 * GoogleMapDelegate's camera methods accept.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    /**
     * Fits the camera to the bounds with a single int padding and no explicit size;
     * newLatLngBoundsWithSize is the variant that adds width and height.
     */
    IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;

    /**
     * Unlike zoomBy, this variant also takes an integer screen point as the focus of the zoom.
     */
    IObjectWrapper zoomByWithFocus(float amount, int focusX, int focusY) throws RemoteException;

    IObjectWrapper zoomBy(float amount) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    IObjectWrapper zoomIn() throws RemoteException;

    IObjectWrapper zoomOut() throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    /**
     * Both scroll amounts are floats, one per screen axis.
     */
    IObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    /**
     * Takes the same bounds and padding as newLatLngBounds, plus an explicit int width and height
     * placed between them; padding stays the last argument.
     */
    IObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height, int padding)
      throws RemoteException;

    IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    /**
     * Sets an absolute zoom, whereas zoomBy, zoomIn and zoomOut change the zoom relative to its
     * current value.
     */
    IObjectWrapper zoomTo(float zoom) throws RemoteException;
}
