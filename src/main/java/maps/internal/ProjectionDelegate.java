/*
 * Declares remote conversions between geographic and screen positions, and a query for the visible
 * region. Screen points travel as opaque wrappers and coordinates as LatLng.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;

    LatLng fromScreenLocation(IObjectWrapper objectWrapper) throws RemoteException;
}
