/*
 * Sending side of the ILocationCallback descriptor. Each method writes its argument into a parcel
 * obtained from ServiceProxy and sends it with a transaction code: 1 for a location result and 2
 * for availability. These codes must match the switch in LocationCallbackStub.dispatchTransaction,
 * or calls reach the wrong method.
 */
package location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

public final class LocationCallbackProxy
extends ServiceProxy
implements LocationCallbackInterface {
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, locationAvailability);
        this.transact(2, parcel);
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, locationResult);
        this.transact(1, parcel);
    }

    public LocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }
}
