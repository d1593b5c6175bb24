package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Orientation update parcel: operation at id 1, request at id 2, listener binder at id 3, callback
 * binder at id 4.
 */
@pe.c_2.a_2(creator = "DeviceOrientationRequestUpdateDataCreator")
public final class DeviceOrientationRequestUpdateData extends pe.a_2 {
	public static final Parcelable.Creator<DeviceOrientationRequestUpdateData> CREATOR = new DeviceOrientationRequestUpdateDataCreator();
	@pe.c_2.c_3(defaultValueUnchecked = "null", id = 2)
	public DeviceOrientationRequestInternal deviceOrientationRequest;
	@pe.c_2.c_3(defaultValueUnchecked = "DeviceOrientationRequestUpdateData.OPERATION_ADD", id = 1)
	public int operation;
	@pe.c_2.c_3(defaultValueUnchecked = "null", getter = "getFusedLocationProviderCallbackBinder", id = 4, type = "android.os.IBinder")
	public FusedLocationCallback fusedLocationCallback;
	@pe.c_2.c_3(defaultValueUnchecked = "null", getter = "getDeviceOrientationListenerBinder", id = 3, type = "android.os.IBinder")
	public zf.n0_2 deviceOrientationListener;

	@pe.c_2.b_2
	public DeviceOrientationRequestUpdateData(@pe.c_2.e_2(id = 1) int operation, @pe.c_2.e_2(id = 2) DeviceOrientationRequestInternal deviceOrientationRequest, @pe.c_2.e_2(id = 3) IBinder deviceOrientationListener, @pe.c_2.e_2(id = 4) IBinder fusedLocationCallback) {
		this.operation = operation;
		this.deviceOrientationRequest = deviceOrientationRequest;
		FusedLocationCallback callback = null;
		// A null binder stays null. Otherwise it is wrapped as a listener.
		zf.n0_2 listener = deviceOrientationListener == null ? null : zf.q0_2.O(deviceOrientationListener);
		this.deviceOrientationListener = listener;
		if (fusedLocationCallback != null) {
			// An in-process binder is used directly as the callback. A remote binder gets a
			// FusedLocationCallbackProxy.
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
		int headerPosition = pe.b_2.a(parcel);
		pe.b_2.F(parcel, 1, this.operation);
		pe.b_2.S(parcel, 2, this.deviceOrientationRequest, flags, false);
		IInterface iInterface = this.deviceOrientationListener;
		// Listeners are written as raw binders, so only the binder crosses the parcel. A null
		// listener writes a null binder.
		pe.b_2.B(parcel, 3, iInterface == null ? null : iInterface.asBinder(), false);
		IInterface iInterface2 = this.fusedLocationCallback;
		pe.b_2.B(parcel, 4, iInterface2 != null ? iInterface2.asBinder() : null, false);
		pe.b_2.b(parcel, headerPosition);
	}
}
