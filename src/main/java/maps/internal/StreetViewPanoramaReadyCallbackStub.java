/*
 * Decodes binder transaction code 1 into onStreetViewPanoramaReady on the subclass. The binder
 * read from the parcel becomes a StreetViewPanoramaDelegate: the in-process object if the query
 * finds one, otherwise a StreetViewPanoramaDelegateProxy. A null binder gives a null delegate, and
 * other codes return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.RemoteStub;

public abstract class StreetViewPanoramaReadyCallbackStub
    extends RemoteStub implements StreetViewPanoramaReadyCallback {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        IBinder binder = data.readStrongBinder();
        StreetViewPanoramaDelegate panoramaDelegate;
        // A null binder is handed on as a null delegate without any query or proxy.
        if (binder == null) {
          panoramaDelegate = null;
        } else {
          // Use the local object directly when the binder lives in this process.
          IInterface local = binder.queryLocalInterface(
              "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
          // If the binder has no local object of the right type, a StreetViewPanoramaDelegateProxy
          // wraps it, and every panorama call then becomes a transaction.
          panoramaDelegate = local instanceof StreetViewPanoramaDelegate
              ? (StreetViewPanoramaDelegate) local
              : new StreetViewPanoramaDelegateProxy(binder);
        }
        onStreetViewPanoramaReady(panoramaDelegate);
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }

  public StreetViewPanoramaReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
  }
}
