/*
 * Binder callback for fused-location replies, carrying either a status-bearing result or a
 * lost-connection notice.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback extends IInterface {
    void onLocationResult(StatusResult statusResult) throws RemoteException;

    void onConnectionLost() throws RemoteException;
}
