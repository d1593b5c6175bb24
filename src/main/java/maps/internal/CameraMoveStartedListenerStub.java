/*
 * Decodes binder transaction code 1 into onCameraMoveStarted on the subclass and writes a
 * no-exception reply. Other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.RemoteStub;

public abstract class CameraMoveStartedListenerStub
    extends RemoteStub implements CameraMoveStartedListener {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        // The reason is the only payload: one int read straight from the parcel, so the sender
        // must have written that int first.
        onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }

  public CameraMoveStartedListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
  }
}
