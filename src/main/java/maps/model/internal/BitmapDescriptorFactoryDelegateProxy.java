package maps.model.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ralsabex.ObjectWrapper;

/**
 * codes are fromResource 1, fromAsset 2, fromFile 3, defaultMarker 4, defaultMarkerWithHue 5,
 * fromBitmap 6, fromPath 7, and must match the serving side
 */
public final class BitmapDescriptorFactoryDelegateProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    @Override
    public final ObjectWrapper defaultMarkerWithHue(float hue) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeFloat(hue);
        Parcel _reply = transactAndReadException(5, _data);
        // the result arrives as a strong binder and is wrapped before the reply is recycled
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final ObjectWrapper fromPath(String path) throws RemoteException {
        Parcel _data = obtainParcel();
        // writeString accepts null, so a null path is sent rather than rejected here
        _data.writeString(path);
        Parcel _reply = transactAndReadException(7, _data);
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final ObjectWrapper defaultMarker() throws RemoteException {
        // no arguments; only what obtainParcel has put in the request is sent
        Parcel _reply = transactAndReadException(4, obtainParcel());
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final ObjectWrapper fromFile(String fileName) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeString(fileName);
        Parcel _reply = transactAndReadException(3, _data);
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final ObjectWrapper fromResource(int resourceId) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeInt(resourceId);
        Parcel _reply = transactAndReadException(1, _data);
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final ObjectWrapper fromAsset(String assetName) throws RemoteException {
        Parcel _data = obtainParcel();
        _data.writeString(assetName);
        Parcel _reply = transactAndReadException(2, _data);
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    @Override
    public final ObjectWrapper fromBitmap(Bitmap image) throws RemoteException {
        Parcel _data = obtainParcel();
        WalletServiceImpl.writeParcelable(_data, image);
        Parcel _reply = transactAndReadException(6, _data);
        ObjectWrapper _result = ObjectWrapper.ObjectWrapperStub.asInterface(_reply.readStrongBinder());
        _reply.recycle();
        return _result;
    }

    public BitmapDescriptorFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
