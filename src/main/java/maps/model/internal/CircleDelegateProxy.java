/*
 * Client-side proxy that maps each CircleDelegate method onto a numbered transaction over the
 * wrapped IBinder. Getters, equalsRemote and hashCodeRemote use transactForReply, read one typed
 * value from the reply and recycle it; setters and remove write their argument and go through
 * transactOneway, reading nothing back. Booleans, the center and binder arguments travel through
 * ParcelUtils helpers, PatternItem lists as typed lists, and the remaining scalars straight
 * through Parcel. Codes 1 to 24 are the only link between these methods and the ones on the
 * receiving side.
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

public final class CircleDelegateProxy extends ServiceProxy implements CircleDelegate {
    @Override
    public final int getFillColor() throws RemoteException {
        Parcel _data = obtainParcel();
        // Setters and getters pair up as an odd code followed by the next even one, e.g.
        // setFillColor 11 with getFillColor 12 and setRadius 5 with getRadius 6; a getter with no
        // argument still sends an empty request parcel.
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
    public final void setRadius(double radius) throws RemoteException {
        Parcel _data = obtainParcel();
        // The radius is written as a double to match getRadius's readDouble; writing a float here
        // would change the byte layout the other side reads.
        _data.writeDouble(radius);
        transactOneway(5, _data);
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
    public final int hashCodeRemote() throws RemoteException {
        Parcel _data = obtainParcel();
        // The hash is computed by the implementation under code 18, so it does not depend on which
        // proxy object asks.
        Parcel _reply = transactForReply(18, _data);
        int _result = _reply.readInt();
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(24, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean equalsRemote(CircleDelegate other) throws RemoteException {
        Parcel _data = obtainParcel();
        // The other delegate is sent as a binder reference rather than as copied fields, so the
        // receiving side gets a handle to that delegate itself.
        ParcelUtils.writeStrongBinder(_data, other);
        Parcel _reply = transactForReply(17, _data);
        // Booleans are read with ParcelUtils.readBoolean and written with ParcelUtils.writeBoolean
        // throughout this class, keeping one encoding on both directions.
        boolean _result = ParcelUtils.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(2, _data);
        // If the implementation wrote a null string, readString returns null here.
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
    public final boolean isClickable() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(20, _data);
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
        Parcel _reply = transactForReply(22, _data);
        // createTypedArrayList builds a new list with PatternItem.CREATOR, and a list written as
        // null comes back as null rather than empty.
        List<PatternItem> _result = _reply.createTypedArrayList(PatternItem.CREATOR);
        _reply.recycle();
        return _result;
    }

    @Override
    public final double getRadius() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(6, _data);
        double _result = _reply.readDouble();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
        Parcel _data = obtainParcel();
        // The tag is sent as a strong binder, the same form getTag reads back on code 24.
        ParcelUtils.writeStrongBinder(_data, tag);
        transactOneway(23, _data);
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactForReply(4, _data);
        LatLng _result = ParcelUtils.readParcelable(_reply, LatLng.CREATOR);
        _reply.recycle();
        return _result;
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
        // writeTypedList writes a count followed by each item, writing a null list as a count of
        // -1, which is the layout getStrokePattern's createTypedArrayList expects.
        _data.writeTypedList(pattern);
        transactOneway(21, _data);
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
        // Clickability uses code 19 and is read back by isClickable on code 20.
        ParcelUtils.writeBoolean(_data, clickable);
        transactOneway(19, _data);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelUtils.writeBoolean(_data, visible);
        transactOneway(15, _data);
    }

    @Override
    public final void setCenter(LatLng center) throws RemoteException {
        Parcel _data = obtainParcel();
        // setCenter and getCenter both go through ParcelUtils helpers instead of Parcel
        // directly, so change them together
        ParcelUtils.writeParcelable(_data, center);
        transactOneway(3, _data);
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeInt(color);
        transactOneway(11, _data);
    }

    public CircleDelegateProxy(IBinder iBinder) {
        // This descriptor must equal the one CircleDelegateStub registers, since the stub checks
        // each incoming call against its own descriptor.
        super(iBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}
