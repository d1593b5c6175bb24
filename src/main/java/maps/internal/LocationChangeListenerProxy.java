package maps.internal;

import android.os.IBinder;

import app.location.internal.ServiceProxy;

/**
 * A LocationChangeListener that lives in another process, reached through its binder.
 */
final class LocationChangeListenerProxy extends ServiceProxy implements LocationChangeListener {
    LocationChangeListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}
