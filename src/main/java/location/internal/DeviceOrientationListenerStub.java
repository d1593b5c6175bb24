/*
 * Base class for the receiving side of the IDeviceOrientationListener descriptor. asInterface
 * turns an IBinder into a DeviceOrientationListener, and the constructor passes the same
 * descriptor to RemoteBinder.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wallet.RemoteBinder;

public class DeviceOrientationListenerStub
extends RemoteBinder
implements DeviceOrientationListener {
    /**
     * Returns null for a null binder. A binder in the same process comes back as its own object,
     * and any other binder is wrapped in a DeviceOrientationListenerProxy.
     */
    public static DeviceOrientationListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (iInterface instanceof DeviceOrientationListener) {
            return (DeviceOrientationListener)iInterface;
        }
        return new DeviceOrientationListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }
}
