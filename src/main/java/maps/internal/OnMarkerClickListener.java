/*
 * Declares a binder callback for a marker click that returns a boolean to the sender.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;

public interface OnMarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate markerDelegate) throws RemoteException;
}
