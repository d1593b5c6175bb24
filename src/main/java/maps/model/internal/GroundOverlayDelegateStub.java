/*
 * Resolves an IBinder to a GroundOverlayDelegate: null for a null binder, the same-process object
 * if queryLocalInterface finds one under the ground overlay descriptor, otherwise a new
 * GroundOverlayDelegateProxy wrapping the binder.
 */
package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayDelegateStub extends RemoteStub implements GroundOverlayDelegate {
    public static GroundOverlayDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface proxyOrStub = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        if (proxyOrStub instanceof GroundOverlayDelegate) {
            return (GroundOverlayDelegate) proxyOrStub;
        }
        return new GroundOverlayDelegateProxy(binder);
    }

    protected GroundOverlayDelegateStub() {
        super(null);
    }
}
