/*
 * Decodes binder transaction code 1 into onMarkerClick on the subclass, first converting the
 * binder to a MarkerDelegate with DelegateHelper.asInterface. It returns the callback's boolean in
 * the reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.DelegateHelper;
import app.location.internal.ParcelUtils;
import maps.model.internal.RemoteStub;

public abstract class OnMarkerClickListenerStub
    extends RemoteStub implements OnMarkerClickListener {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        final boolean result =
            onMarkerClick(DelegateHelper.asInterface(data.readStrongBinder()));
        // The no-exception header goes before the boolean because the reader on the other side
        // checks the exception status first.
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, result);
        return true;
      }
      default:
        return false;
    }
  }

  public OnMarkerClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }
}
