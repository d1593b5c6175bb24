/*
 * Client-side proxy that turns each BitmapDescriptorFactoryDelegate call into a numbered
 * transaction on the wrapped IBinder. Every method follows one path: obtain a request parcel,
 * write its single argument if it has one, send it with transactForReply, read the returned strong
 * binder as an IObjectWrapper, then recycle the reply. Only the transaction code selects the
 * factory method on the receiving side, so codes 1 to 7 here must match that side's numbering.
 */
package maps.model.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


public final class BitmapDescriptorFactoryDelegateProxy extends ServiceProxy implements BitmapDescriptorFactoryDelegate {
    @Override
    public final IObjectWrapper defaultMarkerWithHue(float hue) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeFloat(hue);
        // Code 5 carries the hue as one float; the receiving side must read exactly one float for
        // this code.
        Parcel _reply = transactForReply(5, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it, because a recycled
        // parcel goes back to the pool and may be reset.
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper fromPath(String path) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeString(path);
        Parcel _reply = transactForReply(7, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper defaultMarker() throws RemoteException {
        // Code 4 takes no argument, so the freshly obtained parcel is sent with nothing written
        // into it.
        Parcel _reply = transactForReply(4, obtainParcel());
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper fromFile(String fileName) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeString(fileName);
        Parcel _reply = transactForReply(3, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper fromResource(int resourceId) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeInt(resourceId);
        Parcel _reply = transactForReply(1, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper fromAsset(String assetName) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeString(assetName);
        Parcel _reply = transactForReply(2, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap image) throws RemoteException {
        Parcel _data = obtainParcel();
        // The Bitmap goes through ParcelUtils.writeParcelable rather than a plain Parcel call, so
        // the receiving side must read it with the matching helper layout.
        ParcelUtils.writeParcelable(_data, image);
        Parcel _reply = transactForReply(6, _data);
        IObjectWrapper _result = IObjectWrapper.Stub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    public BitmapDescriptorFactoryDelegateProxy(IBinder iBinder) {
        // This descriptor must equal the one BitmapDescriptorFactoryDelegateStub registers,
        // because the stub's onTransact checks incoming calls against its own descriptor.
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
