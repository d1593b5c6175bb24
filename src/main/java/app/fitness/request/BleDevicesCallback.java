package app.fitness.request;

import android.os.IBinder;
import android.os.IInterface;

import app.location.internal.ServiceProxy;

/**
 * Binder callback that gets the answer to a ListClaimedBleDevicesRequest (the claimed BLE devices). The requests carry only its binder (asBinder) and rebuild it
 * with asInterface: the local object when the binder lives in this process, else a proxy on the
 * shared ServiceProxy.
 */
public interface BleDevicesCallback extends IInterface {
    String DESCRIPTOR = "app.fitness.request.BleDevicesCallback";

    static BleDevicesCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof BleDevicesCallback ? (BleDevicesCallback) local : new Proxy(binder);
    }

    final class Proxy extends ServiceProxy implements BleDevicesCallback {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
