/*
 * Declares a remote location source that the map switches on with activate and off with
 * deactivate. A nested stub decodes those two binder transactions into calls on a local subclass
 * and, where needed, wraps the listener binder in a proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.RemoteStub;

public interface LocationSourceDelegate extends IInterface {
    void activate(LocationChangeListener locationChangeListener) throws RemoteException;

    void deactivate() throws RemoteException;

    /**
     * Subclasses implement activate and deactivate. The final dispatcher maps code 1 to activate
     * and code 2 to deactivate.
     */
    abstract class LocationSourceDelegateStub extends RemoteStub
        implements LocationSourceDelegate {

      @Override
      public final boolean dispatchTransaction(
          int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
          case 1: {
            // The listener arrives as a binder reference rather than as parcelled data, so it can
            // be called back later.
            IBinder binder = data.readStrongBinder();
            LocationChangeListener listener;
            // A null binder yields a null listener that is passed straight to activate, so
            // implementations must accept null.
            if (binder == null) {
              listener = null;
            } else {
              // Use the local object directly when the binder lives in this process.
              IInterface local = binder.queryLocalInterface(
                  "com.google.android.gms.maps.internal.IOnLocationChangeListener");
              // A LocationChangeListenerProxy wraps the binder when the query returns nothing
              // usable, so listener calls go out as transactions.
              listener = local instanceof LocationChangeListener
                  ? (LocationChangeListener) local
                  : new LocationChangeListenerProxy(binder);
            }
            activate(listener);
            break;
          }
          case 2: {
            deactivate();
            break;
          }
          default:
            return false;
        }
        // Both handled codes break to this one shared reply. Unknown codes return false before it,
        // leaving the reply untouched.
        reply.writeNoException();
        return true;
      }

      public LocationSourceDelegateStub() {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
      }
    }
}
