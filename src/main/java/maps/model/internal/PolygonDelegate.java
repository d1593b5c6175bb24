/*
 * Declares the binder calls for one polygon on the map. These are getters and setters for its
 * geometry and styling, plus remove, a wrapped tag and an equality and hash computed on the remote
 * side. Each value is read from or sent to the other side of the binder, so two reads can differ
 * if that side changes the polygon in between.
 */
package maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

/**
 * One polygon on the map (descriptor com.google.android.gms.maps.model.internal.IPolygonDelegate):
 * the calls PolygonDelegateProxy sends; every call may throw RemoteException.
 */
public interface PolygonDelegate extends IInterface {
    int getFillColor() throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    /**
     * Equality is decided by the remote side, so two proxies for the same polygon compare by its
     * answer rather than by Java identity.
     */
    boolean equalsRemote(PolygonDelegate other) throws RemoteException;

    void setGeodesic(boolean geodesic) throws RemoteException;

    int getStrokeColor() throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;

    /**
     * Also answered by the remote side, matching how equalsRemote decides equality.
     */
    int hashCodeRemote() throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    /**
     * The tag travels as an IObjectWrapper, a binder-wrapped object, not as a plain value.
     */
    IObjectWrapper getTag() throws RemoteException;

    String getId() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    /**
     * Holes come back as a raw List, and this interface does not fix the element type.
     */
    List getHoles() throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

    void remove() throws RemoteException;

    float getZIndex() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    /**
     * The joint type is passed as a plain int code in both directions.
     */
    void setStrokeJointType(int strokeJointType) throws RemoteException;

    void setHoles(List holes) throws RemoteException;

    int getStrokeJointType() throws RemoteException;

    void setFillColor(int color) throws RemoteException;
}
