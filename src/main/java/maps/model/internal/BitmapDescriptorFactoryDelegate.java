/*
 * Declares the binder contract for building marker images from a default style, a hue, an asset
 * name, a Bitmap, a file name, a path or a resource id; any call may throw RemoteException if the
 * binder call fails.
 */
package maps.model.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;


/**
 * marker image factories; each returns an opaque IObjectWrapper handle rather than a bitmap
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
    IObjectWrapper defaultMarker() throws RemoteException;

    IObjectWrapper defaultMarkerWithHue(float hue) throws RemoteException;

    IObjectWrapper fromAsset(String assetName) throws RemoteException;

    IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    IObjectWrapper fromFile(String fileName) throws RemoteException;

    IObjectWrapper fromPath(String path) throws RemoteException;

    IObjectWrapper fromResource(int resourceId) throws RemoteException;
}
