package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import app.location.internal.ServiceProxy;

/**
 * Turns a marker binder read from a parcel into a MarkerDelegate: the local object when the binder
 * lives in this process, else a proxy that talks to it; a null binder gives null.
 */
public final class DelegateHelper {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private DelegateHelper() {
    }

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof MarkerDelegate) {
            return (MarkerDelegate) local;
        }
        return new MarkerDelegateProxy(binder);
    }

    private static final class MarkerDelegateProxy extends ServiceProxy implements MarkerDelegate {
        MarkerDelegateProxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
