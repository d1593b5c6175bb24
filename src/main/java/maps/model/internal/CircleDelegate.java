/*
 * Declares the binder contract for one circle: reading and writing its center, radius, fill and
 * stroke colors, stroke width and pattern, z-index, visibility, clickability and an opaque tag,
 * plus removal and equality and hashing answered behind the binder.
 */
package maps.model.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;


import java.util.List;

import com.google.android.gms.maps.model.PatternItem;

public interface CircleDelegate extends IInterface {
    String getId() throws RemoteException;

    LatLng getCenter() throws RemoteException;

    double getRadius() throws RemoteException;

    int getFillColor() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    /**
     * The tag is exchanged as an IObjectWrapper handle, not a parcelled value, so any caller
     * object can be attached without being serialisable.
     */
    IObjectWrapper getTag() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setCenter(LatLng latLng) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setStrokePattern(List<PatternItem> list) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setTag(IObjectWrapper objectWrapper) throws RemoteException;

    /**
     * Equality and hashCodeRemote are both answered by the implementation, not by the local proxy
     * object, so code building equals and hashCode on them must use both together to keep equal
     * circles hashing alike.
     */
    boolean equalsRemote(CircleDelegate circleDelegate) throws RemoteException;

    void setVisible(boolean isVisible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void remove() throws RemoteException;

    void setRadius(double radius) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;
}
