/*
 * Sends onLocationChanged calls across a binder under the ILocationListener descriptor. It writes
 * the Location into a fresh parcel and uses transaction code 1, the only code that
 * LocationListenerStub handles.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

public final class LocationListenerProxy
extends ServiceProxy
implements LocationListenerInterface {
    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, location);
        this.transact(1, parcel);
    }

    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}
