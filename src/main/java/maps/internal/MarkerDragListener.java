/*
 * Declares three binder callbacks for a marker drag: start, each move and end. Each receives the
 * MarkerDelegate of the dragged marker.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.model.internal.MarkerDelegate;

public interface MarkerDragListener extends IInterface {
    void onMarkerDragStart(MarkerDelegate markerDelegate) throws RemoteException;

    void onMarkerDrag(MarkerDelegate markerDelegate) throws RemoteException;

    void onMarkerDragEnd(MarkerDelegate markerDelegate) throws RemoteException;
}
