/*
 * Client-side ProjectionDelegate that forwards each call as a binder transaction. Each method gets
 * a parcel from obtainParcel, writes its argument, sends it with transactForReply under its own
 * code, reads the result and recycles the reply. The codes are 1 for fromScreenLocation, 2 for
 * toScreenLocation and 3 for getVisibleRegion, and they must match the remote side's numbering.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.VisibleRegion;
import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

public final class ProjectionDelegateProxy extends ServiceProxy
    implements ProjectionDelegate {

  @Override
  public IObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
    final Parcel data = obtainParcel();
    ParcelUtils.writeParcelable(data, latLng);
    final Parcel result = transactForReply(2, data);
    // The screen point comes back as a binder and is turned into an IObjectWrapper with
    // IObjectWrapper.Stub.asInterface.
    final IObjectWrapper toReturn = IObjectWrapper.Stub.asInterface(
        result.readStrongBinder());
    // The value is read out before the reply parcel is recycled, since a recycled parcel may be
    // reused.
    result.recycle();
    return toReturn;
  }

  @Override
  public VisibleRegion getVisibleRegion() throws RemoteException {
    // No argument is written; the freshly obtained parcel is sent as it is.
    final Parcel result = transactForReply(3, obtainParcel());
    final VisibleRegion toReturn =
        ParcelUtils.readParcelable(result, VisibleRegion.CREATOR);
    result.recycle();
    return toReturn;
  }

  @Override
  public LatLng fromScreenLocation(IObjectWrapper objectWrapper) throws RemoteException {
    final Parcel data = obtainParcel();
    // The wrapper goes out as a strong binder, mirroring how toScreenLocation reads it back.
    ParcelUtils.writeStrongBinder(data, objectWrapper);
    final Parcel result = transactForReply(1, data);
    final LatLng toReturn =
        ParcelUtils.readParcelable(result, LatLng.CREATOR);
    result.recycle();
    return toReturn;
  }

  public ProjectionDelegateProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }
}
