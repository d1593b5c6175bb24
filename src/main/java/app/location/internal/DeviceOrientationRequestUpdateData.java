/*
 * Parcelable message to the location service that pairs an integer operation with a
 * DeviceOrientationRequestInternal and two callback binders. The constructor turns the incoming
 * binders into interfaces, and writeToParcel turns them back into binders. The fields therefore
 * hold interfaces, while the parcel holds IBinder values under ids 3 and 4.
 */
package app.location.internal;

import location.internal.DeviceOrientationListenerStub;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SafeParcelable.Class(creator = "DeviceOrientationRequestUpdateDataCreator")
public final class DeviceOrientationRequestUpdateData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DeviceOrientationRequestUpdateData> CREATOR = new DeviceOrientationRequestUpdateDataCreator();
	@SafeParcelable.Field(defaultValueUnchecked = "null", id = 2)
	public DeviceOrientationRequestInternal deviceOrientationRequest;
	/**
	 * The fields are declared out of id order; the order in the parcel comes from writeToParcel,
	 * which writes ids 1 to 4 in sequence.
	 */
	@SafeParcelable.Field(defaultValueUnchecked = "DeviceOrientationRequestUpdateData.OPERATION_ADD", id = 1)
	public int operation;
	@SafeParcelable.Field(defaultValueUnchecked = "null", getter = "getFusedLocationProviderCallbackBinder", id = 4, type = "android.os.IBinder")
	public FusedLocationCallback fusedLocationCallback;
	@SafeParcelable.Field(defaultValueUnchecked = "null", getter = "getDeviceOrientationListenerBinder", id = 3, type = "android.os.IBinder")
	public location.internal.DeviceOrientationListener deviceOrientationListener;

	@SafeParcelable.Constructor
	public DeviceOrientationRequestUpdateData(@SafeParcelable.Param(id = 1) int operation, @SafeParcelable.Param(id = 2) DeviceOrientationRequestInternal deviceOrientationRequest, @SafeParcelable.Param(id = 3) IBinder deviceOrientationListener, @SafeParcelable.Param(id = 4) IBinder fusedLocationCallback) {
		this.operation = operation;
		this.deviceOrientationRequest = deviceOrientationRequest;
		FusedLocationCallback callback = null;
		// A null binder stays null instead of being wrapped.
		location.internal.DeviceOrientationListener listener = deviceOrientationListener == null ? null : DeviceOrientationListenerStub.asInterface(deviceOrientationListener);
		this.deviceOrientationListener = listener;
		if (fusedLocationCallback != null) {
			// A binder in this process that already implements FusedLocationCallback is used
			// directly. Any other binder, including one whose descriptor does not match, is
			// wrapped in FusedLocationCallbackProxy, so its calls go through transactions.
			IInterface queryLocalInterface = fusedLocationCallback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
			if (queryLocalInterface instanceof FusedLocationCallback) {
				callback = (FusedLocationCallback) queryLocalInterface;
			} else {
				callback = new FusedLocationCallbackProxy(fusedLocationCallback);
			}
		}
		this.fusedLocationCallback = callback;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.operation);
		SafeParcelWriter.writeParcelable(parcel, 2, this.deviceOrientationRequest, flags, false);
		IInterface iInterface = this.deviceOrientationListener;
		// A null interface is written with writeNull false and is therefore left out of the
		// parcel.
		SafeParcelWriter.writeIBinder(parcel, 3, iInterface == null ? null : iInterface.asBinder(), false);
		IInterface iInterface2 = this.fusedLocationCallback;
		SafeParcelWriter.writeIBinder(parcel, 4, iInterface2 != null ? iInterface2.asBinder() : null, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
