/*
 * Decodes binder transaction code 1 into onMapLongClick on the subclass and writes a no-exception
 * reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.location.internal.ParcelUtils;
import maps.model.internal.RemoteStub;

public abstract class OnMapLongClickListenerStub
    extends RemoteStub implements OnMapLongClickListener {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        // The coordinate is rebuilt from the parcel with ParcelUtils.readParcelable and
        // LatLng.CREATOR, so the sender must have written it as a Parcelable.
        onMapLongClick(ParcelUtils.readParcelable(data, LatLng.CREATOR));
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }

  public OnMapLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
  }
}
