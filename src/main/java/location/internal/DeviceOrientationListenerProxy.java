package location.internal;

import android.os.IBinder;

import app.location.internal.ServiceProxy;

/** Client side of IDeviceOrientationListener: holds the remote binder under the descriptor. */
public final class DeviceOrientationListenerProxy extends ServiceProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
