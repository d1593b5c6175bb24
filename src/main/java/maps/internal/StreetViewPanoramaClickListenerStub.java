/*
 * Decodes the Street View click transaction. Code 1 reads one value from the parcel, hands it to
 * the subclass's onStreetViewPanoramaClick and writes an empty no-exception reply. Any other code
 * returns false and writes nothing.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;
import maps.model.internal.RemoteStub;

public abstract class StreetViewPanoramaClickListenerStub
    extends RemoteStub implements StreetViewPanoramaClickListener {

  @Override
  public final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1: {
        // The click point is read as a parcelable with the StreetViewPanoramaOrientation creator and passed on unchanged.
        onStreetViewPanoramaClick(
            ParcelUtils.readParcelable(data, com.google.android.gms.maps.model.StreetViewPanoramaOrientation.CREATOR));
        // Nothing beyond the exception header is written, because the callback returns no result.
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }

  public StreetViewPanoramaClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
  }
}
