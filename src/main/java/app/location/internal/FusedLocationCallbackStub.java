/*
 * Receiving end of the fused-location callback binder. dispatchTransaction decodes an incoming
 * parcel by its code and calls the matching abstract method, which subclasses such as
 * LocationStatusCallback implement.
 */
package app.location.internal;

import wallet.RemoteBinder;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends RemoteBinder implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    // Dispatches an incoming call by its transaction code.
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onLocationResult(ParcelUtils.readParcelable(in, StatusResult.CREATOR));
                break;
            case 2:
                onConnectionLost();
                break;
            // Codes 1 and 2 mirror FusedLocationCallbackProxy. Any other code reads nothing from
            // the parcel and returns false.
            default:
                return false;
        }
        return true;
    }
}
