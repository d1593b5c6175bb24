/*
 * Decodes binder transaction code 1 into onMapReady on the subclass. The binder read from the
 * parcel becomes a GoogleMapDelegate: the in-process object if the query finds one, otherwise a
 * GoogleMapDelegateProxy. Other codes return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.RemoteStub;

public abstract class OnMapReadyCallbackStub
    extends RemoteStub implements OnMapReadyCallback {

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException {
    switch (code) {
      case 1: {
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate googleMapDelegate;
        // A null binder is passed on as a null delegate rather than being wrapped.
        if (binder == null) {
          googleMapDelegate = null;
        } else {
          // Use the local object directly when the binder lives in this process.
          IInterface local = binder.queryLocalInterface(
              "com.google.android.gms.maps.internal.IGoogleMapDelegate");
          // If the binder has no local object of the right type, a GoogleMapDelegateProxy wraps
          // it, and every map call then becomes a transaction.
          googleMapDelegate = local instanceof GoogleMapDelegate
              ? (GoogleMapDelegate) local
              : new GoogleMapDelegateProxy(binder);
        }
        onMapReady(googleMapDelegate);
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }

  public OnMapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }
}
