/*
 * Receiving end of the geofencer callback binder. dispatchTransaction reads an int code and then
 * the payload from the parcel, and forwards both to the matching abstract callback.
 */
package app.location.internal;

import wallet.RemoteBinder;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub extends RemoteBinder implements GeofencerCallback {
    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    // Dispatches an incoming call by its transaction code.
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Reads must follow the sender's write order, with the int first and then the
                // array. Codes 1 and 2 share this layout but reach different methods.
                onGeofenceIdsResult(in.readInt(), in.createStringArray());
                break;
            case 2:
                onAddGeofencesResult(in.readInt(), in.createStringArray());
                break;
            case 3:
                onPendingIntentResult(in.readInt(), ParcelUtils.readParcelable(in, PendingIntent.CREATOR));
                break;
            default:
                return false;
        }
        return true;
    }
}
