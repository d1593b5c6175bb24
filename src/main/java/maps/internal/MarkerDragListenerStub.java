/*
 * Decodes the three marker-drag transactions into the subclass's callbacks. Before each call,
 * DelegateHelper.asInterface converts the binder read from the parcel into a MarkerDelegate. Every
 * handled code shares one no-exception reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.DelegateHelper;
import maps.model.internal.RemoteStub;

public abstract class MarkerDragListenerStub
    extends RemoteStub implements MarkerDragListener {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        onMarkerDragStart(DelegateHelper.asInterface(data.readStrongBinder()));
        break;
      }
      // Code 2 is the drag end and code 3 the in-progress drag, so the codes do not follow the
      // interface's declaration order.
      case 2: {
        onMarkerDragEnd(DelegateHelper.asInterface(data.readStrongBinder()));
        break;
      }
      case 3: {
        onMarkerDrag(DelegateHelper.asInterface(data.readStrongBinder()));
        break;
      }
      default:
        return false;
    }
    // Unknown codes return false before reaching this reply.
    reply.writeNoException();
    return true;
  }

  public MarkerDragListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
  }
}
