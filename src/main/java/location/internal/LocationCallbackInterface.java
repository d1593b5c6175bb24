/*
 * Binder interface for delivering location availability changes and location results to a
 * callback. Each method may throw RemoteException because the call can cross a process boundary.
 */
package location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface
extends IInterface {
    public void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;

    public void onLocationResult(LocationResult locationResult) throws RemoteException;
}
