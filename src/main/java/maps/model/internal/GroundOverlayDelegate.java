/*
 * Declares the binder contract for one ground overlay: its position, bounds, bearing, width,
 * height, transparency, z-index, visibility, clickability, image and tag, plus removal and
 * equality and hashing answered by the implementation behind the binder.
 */
package maps.model.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;


public interface GroundOverlayDelegate extends IInterface {
    LatLngBounds getBounds() throws RemoteException;

    float getBearing() throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    float getTransparency() throws RemoteException;

    float getWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    float getHeight() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    /**
     * setDimensions has two overloads: one taking only a width and one taking width and height, so
     * a caller picks by whether it has a height to give.
     */
    void setDimensions(float width) throws RemoteException;

    void setDimensions(float width, float height) throws RemoteException;

    /**
     * The image is an IObjectWrapper handle, the same type every BitmapDescriptorFactoryDelegate
     * method returns.
     */
    void setImage(IObjectWrapper image) throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    /**
     * Placement can be set from a single point here or from a LatLngBounds through
     * setPositionFromBounds; getPosition and getBounds read it back.
     */
    void setPosition(LatLng latLng) throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void remove() throws RemoteException;

    void setPositionFromBounds(LatLngBounds latLngBounds) throws RemoteException;

    /**
     * equalsRemote and hashCodeRemote are both computed by the implementation, so equals and
     * hashCode built on them must use the pair together.
     */
    boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException;
}
