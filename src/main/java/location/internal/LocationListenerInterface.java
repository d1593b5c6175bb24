/*
 * Binder form of a location listener. onLocationChanged may throw RemoteException because the call
 * can cross processes.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationListenerInterface
extends IInterface {
    public void onLocationChanged(Location location) throws RemoteException;
}
