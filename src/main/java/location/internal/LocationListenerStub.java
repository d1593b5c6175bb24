/*
 * Receiving side of ILocationListener. dispatchTransaction reads a Location for transaction code 1
 * and passes it to the subclass's onLocationChanged. asInterface gives callers a
 * LocationListenerInterface for any binder.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;
import wallet.RemoteBinder;

public abstract class LocationListenerStub
extends RemoteBinder
implements LocationListenerInterface {
    /**
     * A same-process binder is returned as it is, which skips parcelling. Otherwise calls go
     * through a new LocationListenerProxy. A null binder yields null.
     */
    public static LocationListenerInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (iInterface instanceof LocationListenerInterface) {
            return (LocationListenerInterface)iInterface;
        }
        return new LocationListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any code other than 1 returns false without reading the data parcel.
        switch (code) {
            default: {
                return false;
            }
            // transaction 1 leaves the switch and delivers the location below
            case 1: 
        }
        this.onLocationChanged(ParcelUtils.readParcelable(data, Location.CREATOR));
        return true;
    }

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }
}
