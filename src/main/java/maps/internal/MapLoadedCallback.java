/*
 * Declares a single binder callback whose onMapLoaded is handed a CircleDelegate argument.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.CircleDelegate;

public interface MapLoadedCallback extends IInterface {
    void onMapLoaded(CircleDelegate circleDelegate) throws RemoteException;
}
