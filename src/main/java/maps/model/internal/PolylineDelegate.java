/*
 * Declares the binder contract for one polyline: its points, color, width, pattern, start and end
 * caps, joint type, geodesic flag, z-index, visibility, clickability and an opaque tag, plus
 * removal and equality and hashing answered by the implementation behind the binder.
 */
package maps.model.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;


import java.util.List;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

public interface PolylineDelegate extends IInterface {
    /**
     * Caps are exchanged as Cap objects, while the joint type is a bare int, so nothing in this
     * type limits which joint values a caller may pass.
     */
    Cap getEndCap() throws RemoteException;

    /**
     * equalsRemote and hashCodeRemote are computed on the implementation side; code building
     * equals and hashCode on them must use both so that equal polylines hash alike.
     */
    boolean equalsRemote(PolylineDelegate polylineDelegate) throws RemoteException;

    int getColor() throws RemoteException;

    List<PatternItem> getPattern() throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    Cap getStartCap() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    String getId() throws RemoteException;

    int getJointType() throws RemoteException;

    float getWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setColor(int color) throws RemoteException;

    void setEndCap(Cap cap) throws RemoteException;

    void setGeodesic(boolean geodesic) throws RemoteException;

    void setJointType(int type) throws RemoteException;

    void setPattern(List<PatternItem> list) throws RemoteException;

    void setPoints(List<LatLng> list) throws RemoteException;

    void setStartCap(Cap cap) throws RemoteException;

    /**
     * The tag is an IObjectWrapper handle, so any caller object can be attached without being
     * parcelled.
     */
    void setTag(IObjectWrapper tag) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;
}
