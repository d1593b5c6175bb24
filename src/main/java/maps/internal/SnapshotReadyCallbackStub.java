/*
 * Decodes the two snapshot-delivery transactions into the subclass's callbacks and writes one
 * shared no-exception reply. Unknown codes return false.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;
import maps.model.internal.RemoteStub;

public abstract class SnapshotReadyCallbackStub
    extends RemoteStub implements SnapshotReadyCallback {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        // Code 1 carries a parcelled Bitmap, rebuilt with Bitmap.CREATOR.
        onSnapshotReady(
            ParcelUtils.readParcelable(data, Bitmap.CREATOR));
        break;
      }
      case 2: {
        // Code 2 carries a binder instead, which is turned into an IObjectWrapper with
        // IObjectWrapper.Stub.asInterface.
        onSnapshotReadyWrapped(
            IObjectWrapper.Stub.asInterface(
                data.readStrongBinder()));
        break;
      }
      default:
        return false;
    }
    // Reached only after one of the two handled codes breaks out of the switch.
    reply.writeNoException();
    return true;
  }

  public SnapshotReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
  }
}
