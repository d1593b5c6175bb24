/*
 * Base for the binder stubs in this package: the constructor registers the object under its
 * descriptor so queryLocalInterface finds it in-process, and onTransact checks that descriptor on
 * ordinary calls before handing them to dispatchTransaction, which subclasses override.
 */
package maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public static IInterface defaultImpl;

    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean forCode;
        // codes above the user transaction range are handled by Binder itself
        if (code > 16777215) {
            forCode = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws when the request's descriptor token differs from this
            // stub's, so a mismatched call never reaches dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
            forCode = false;
        }
        if (forCode) {
            return true;
        }
        // A high code that Binder itself does not handle still falls through to
        // dispatchTransaction.
        return dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
