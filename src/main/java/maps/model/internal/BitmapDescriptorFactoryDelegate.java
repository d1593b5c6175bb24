package maps.model.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * marker image factories; each returns an opaque ObjectWrapper handle rather than a bitmap
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
    ObjectWrapper defaultMarker() throws RemoteException;

    ObjectWrapper defaultMarkerWithHue(float hue) throws RemoteException;

    ObjectWrapper fromAsset(String assetName) throws RemoteException;

    ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    ObjectWrapper fromFile(String fileName) throws RemoteException;

    ObjectWrapper fromPath(String path) throws RemoteException;

    ObjectWrapper fromResource(int resourceId) throws RemoteException;
}
