/*
 * Resolves an IBinder to a CircleDelegate: null for a null binder, the in-process object
 * registered under the circle descriptor when there is one, and otherwise a CircleDelegateProxy
 * that marshals every call.
 */
package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends RemoteStub implements CircleDelegate {
    public static CircleDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface proxyOrStub = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        if (proxyOrStub instanceof CircleDelegate) {
            return (CircleDelegate) proxyOrStub;
        }
        return new CircleDelegateProxy(binder);
    }

    protected CircleDelegateStub() {
        super("com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}
