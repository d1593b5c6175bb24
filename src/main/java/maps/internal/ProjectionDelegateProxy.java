package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import dynamic.ObjectWrapper;
import maps.model.VisibleRegion;
import maps.model.internal.ParcelHelper;
import maps.model.internal.RemoteProxy;

/**
 * Transaction codes are 1 fromScreenLocation, 2 toScreenLocation and 3 getVisibleRegion. They must
 * match the numbering the remote side dispatches on.
 */
public final class ProjectionDelegateProxy extends RemoteProxy
    implements ProjectionDelegate {

  @Override
  public ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
    final Parcel data = obtainParcel();
    ParcelHelper.writeParcelable(data, latLng);
    // The reply is read completely before it is recycled, so toReturn holds no reference into it.
    final Parcel result = transact(2, data);
    final ObjectWrapper toReturn = ObjectWrapper.ObjectWrapperStub.asInterface(
        result.readStrongBinder());
    result.recycle();
    return toReturn;
  }

  @Override
  public VisibleRegion getVisibleRegion() throws RemoteException {
    // This call sends an empty request because it takes no arguments.
    final Parcel result = transact(3, obtainParcel());
    final VisibleRegion toReturn =
        ParcelHelper.readParcelable(result, VisibleRegion.CREATOR);
    result.recycle();
    return toReturn;
  }

  @Override
  public LatLng fromScreenLocation(ObjectWrapper objectWrapper) throws RemoteException {
    final Parcel data = obtainParcel();
    // The screen point travels as a binder-backed wrapper, not as a value.
    ParcelHelper.writeStrongInterface(data, objectWrapper);
    final Parcel result = transact(1, data);
    final LatLng toReturn =
        ParcelHelper.readParcelable(result, LatLng.CREATOR);
    result.recycle();
    return toReturn;
  }

  public ProjectionDelegateProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }
}
