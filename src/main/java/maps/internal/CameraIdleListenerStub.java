/*
 * Turns incoming binder transactions into calls on the subclass's onCameraIdle. Code 1 carries no
 * arguments and gets an empty no-exception reply. Any other code returns false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.internal.RemoteStub;

public abstract class CameraIdleListenerStub
    extends RemoteStub implements CameraIdleListener {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        onCameraIdle();
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }

  public CameraIdleListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
  }
}
