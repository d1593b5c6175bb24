/*
 * Binder callback for geofencer replies. Each method pairs an int code with its payload, which is
 * either a string array or a PendingIntent.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface GeofencerCallback extends IInterface {
    void onAddGeofencesResult(int code, String[] values) throws RemoteException;

    void onGeofenceIdsResult(int code, String[] values) throws RemoteException;

    void onPendingIntentResult(int code, PendingIntent pendingIntent) throws RemoteException;
}
