/*
 * Binder callback that delivers one LocationSettingsResult through onResult. It is the callback
 * type that requestLastLocation takes.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import location.internal.LocationSettingsResult;

public interface LocationAvailabilityCallback extends IInterface {
    void onResult(LocationSettingsResult locationSettingsResult) throws RemoteException;
}
