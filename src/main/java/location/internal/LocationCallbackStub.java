/*
 * Receiving side of ILocationCallback. dispatchTransaction unpacks an incoming call and forwards
 * it to onLocationAvailability or onLocationResult, which a subclass implements. asInterface works
 * the other way round: it returns the local implementation when the binder lives in this process,
 * and a LocationCallbackProxy otherwise. A null binder yields null.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.internal.ParcelUtils;
import wallet.RemoteBinder;

public abstract class LocationCallbackStub
extends RemoteBinder
implements LocationCallbackInterface {
    public static LocationCallbackInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (iInterface instanceof LocationCallbackInterface) {
            return (LocationCallbackInterface)iInterface;
        }
        return new LocationCallbackProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 2: {
                this.onLocationAvailability(ParcelUtils.readParcelable(data, LocationAvailability.CREATOR));
                return true;
            }
            // transaction 1 leaves the switch and delivers the result below
            case 1: 
        }
        this.onLocationResult(ParcelUtils.readParcelable(data, LocationResult.CREATOR));
        return true;
    }

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }
}
