package wallet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses override dispatchTransaction and return true only for the codes they handle.
 */
public class RemoteBinder extends Binder implements IInterface {
    public static IInterface defaultImpl;

    public RemoteBinder(final String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean dispatched = false;
        // Codes above the user range go to Binder itself; the rest must carry this interface's token
        if (code > 0xFFFFFF) {
            dispatched = super.onTransact(code, data, reply, flags);
        } else {
            // A caller whose interface token differs from this descriptor gets a SecurityException
            // before dispatch.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // A high code that super left unhandled also reaches dispatchTransaction, so dispatchTransaction must
        // reject codes it does not know.
        return dispatched ? true : dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
