package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Converts between LatLng and screen positions; screen positions cross binder as opaque wrappers.
 */
public interface ProjectionDelegate extends IInterface {
    ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;

    LatLng fromScreenLocation(ObjectWrapper objectWrapper) throws RemoteException;
}
