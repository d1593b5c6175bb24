/*
 * Sending end of the fused-location callback binder. Each method packs its arguments into a parcel
 * and sends it under a fixed transaction code.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationCallbackProxy extends ServiceProxy implements FusedLocationCallback {
    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void onLocationResult(StatusResult fusedLocationProviderResult) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, fusedLocationProviderResult);
        // Code 1 must match the onLocationResult case in FusedLocationCallbackStub, and both sides
        // pass the same descriptor string.
        transact(1, parcel);
    }

    @Override
    public final void onConnectionLost() throws RemoteException {
        transact(2, obtainParcel());
    }
}
