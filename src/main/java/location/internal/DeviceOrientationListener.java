package location.internal;

import android.os.IInterface;

/**
 * Binder interface of a device-orientation listener. The client only hands its binder to the
 * service and takes it back on removal; DeviceOrientationListenerStub dispatches no call.
 */
public interface DeviceOrientationListener extends IInterface {
}
