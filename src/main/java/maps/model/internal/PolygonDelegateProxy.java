/*
 * Client-side proxy that maps each PolygonDelegate call to a numbered binder transaction. Reads
 * use transactForReply, pull one value from the reply and recycle it; writes and remove use
 * transactOneway and read nothing back. Setters and getters pair as an odd code and the next even
 * one, e.g. setPoints 3 with getPoints 4 and setFillColor 11 with getFillColor 12. Points and
 * stroke patterns travel as typed lists, holes as an untyped list, and booleans and binders
 * through ParcelUtils. Codes 1 to 28 are the only thing that selects the method on the receiving
 * side.
 */
package maps.model.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;


import java.util.List;

import com.google.android.gms.maps.model.PatternItem;

public final class PolygonDelegateProxy extends ServiceProxy implements PolygonDelegate {
    @Override
    public final int getFillColor() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(12, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeInt(color);
        transactOneway(9, _data);
    }

    @Override
    public final boolean equalsRemote(PolygonDelegate other) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtils.writeStrongBinder(_data, other);
        // equalsRemote uses code 19 here while CircleDelegateProxy uses 17 for its own; codes
        // belong to each interface, so a method copied between proxies needs its code rechecked.
        Parcel _reply = transactForReply(19, _data);
        boolean _result = ParcelUtils.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setGeodesic(boolean geodesic) throws RemoteException {
        Parcel _data = obtainParcel();
        // The geodesic flag is written with ParcelUtils.writeBoolean on code 17 and read back by
        // isGeodesic with readBoolean on code 18.
        ParcelUtils.writeBoolean(_data, geodesic);
        transactOneway(17, _data);
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(10, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setPoints(List<LatLng> points) throws RemoteException {
        Parcel _data = obtainParcel();
        // writeTypedList writes the point count and then each LatLng, writing a null list as a
        // count of -1.
        _data.writeTypedList(points);
        transactOneway(3, _data);
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel _data = obtainParcel();
        // The hash is computed by the implementation, so it does not depend on which proxy object
        // asks.
        Parcel _reply = transactForReply(20, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final List<LatLng> getPoints() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(4, _data);
        // createTypedArrayList rebuilds a new list with LatLng.CREATOR from the count and items
        // that setPoints' layout uses; a null list comes back as null.
        List<LatLng> _result = _reply.createTypedArrayList(LatLng.CREATOR);
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(28, _data);
        // getTag has code 28, the highest code this proxy uses.
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(2, _data);
        String _result = _reply.readString();
        _reply.recycle();
        return _result;
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(14, _data);
        float _result = _reply.readFloat();
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(18, _data);
        boolean _result = ParcelUtils.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(22, _data);
        boolean _result = ParcelUtils.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(16, _data);
        boolean _result = ParcelUtils.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeFloat(width);
        transactOneway(13, _data);
    }

    @Override
    public final List<PatternItem> getStrokePattern() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(26, _data);
        List<PatternItem> _result = _reply.createTypedArrayList(PatternItem.CREATOR);
        _reply.recycle();
        return _result;
    }

    @Override
    public final List getHoles() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(6, _data);
        // Holes come back through readArrayList, which resolves any Parcelable elements with this
        // proxy's class loader, so every such class inside the list must be loadable from it.
        List _result = _reply.readArrayList(getClass().getClassLoader());
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
        Parcel _data = obtainParcel();
        // The tag is sent as a strong binder, the form getTag reads back on code 28.
        ParcelUtils.writeStrongBinder(_data, tag);
        transactOneway(27, _data);
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeFloat(zIndex);
        transactOneway(7, _data);
    }

    @Override
    public final void setStrokePattern(List<PatternItem> pattern) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeTypedList(pattern);
        // The pattern uses the typed-list layout on code 25, matching getStrokePattern's
        // createTypedArrayList on code 26.
        transactOneway(25, _data);
    }

    @Override
    public final void remove() throws RemoteException {
        // remove sends an empty parcel on code 1 and reads no reply.
        transactOneway(1, obtainParcel());
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(8, _data);
        float _result = _reply.readFloat();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtils.writeBoolean(_data, clickable);
        transactOneway(21, _data);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtils.writeBoolean(_data, visible);
        transactOneway(15, _data);
    }

    @Override
    public final void setStrokeJointType(int strokeJointType) throws RemoteException {
        Parcel _data = obtainParcel();
        // The joint type is a plain int on code 23, read back by getStrokeJointType with readInt
        // on code 24.
        _data.writeInt(strokeJointType);
        transactOneway(23, _data);
    }

    @Override
    public final void setHoles(List holes) throws RemoteException {
        Parcel _data = obtainParcel();
        // writeList tags each element with its own type, unlike writeTypedList, which is what lets
        // getHoles read the list back untyped with readArrayList.
        _data.writeList(holes);
        transactOneway(5, _data);
    }

    @Override
    public final int getStrokeJointType() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(24, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeInt(color);
        transactOneway(11, _data);
    }

    public PolygonDelegateProxy(IBinder iBinder) {
        // This descriptor is what the receiving stub checks incoming calls against, so it must
        // match the one that stub registers.
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }
}
