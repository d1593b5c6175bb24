package app.fitness.request;

import android.os.IBinder;
import android.os.IInterface;

import app.location.internal.ServiceProxy;

/**
 * Binder callback that gets the answer to a DataTypeReadRequest (the data type read by name). The requests carry only its binder (asBinder) and rebuild it
 * with asInterface: the local object when the binder lives in this process, else a proxy on the
 * shared ServiceProxy.
 */
public interface DataTypeCallback extends IInterface {
    String DESCRIPTOR = "app.fitness.request.DataTypeCallback";

    static DataTypeCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof DataTypeCallback ? (DataTypeCallback) local : new Proxy(binder);
    }

    final class Proxy extends ServiceProxy implements DataTypeCallback {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
