package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import location.internal.y1_2;

/**
 * Parcelable orientation request. Field ids 1–3 here must match
 * DeviceOrientationRequestInternalCreator and writeToParcel.
 */
@pe.c_2.a_2(creator = "DeviceOrientationRequestInternalCreator")
public final class DeviceOrientationRequestInternal extends pe.a_2 {
	public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
	public static final y1_2 DEFAULT_DEVICE_ORIENTATION_REQUEST = new y1_2();
	@af.d0_2
	public static final List<ne.f_2> DEFAULT_CLIENTS = Collections.emptyList();

	@pe.c_2.c_3(defaultValueUnchecked = "DeviceOrientationRequestInternal.DEFAULT_DEVICE_ORIENTATION_REQUEST", id = 1)
	public y1_2 deviceOrientationRequest;
	@pe.c_2.c_3(defaultValueUnchecked = "DeviceOrientationRequestInternal.DEFAULT_CLIENTS", id = 2)
	public List<ne.f_2> clients;
	@pe.c_2.c_3(defaultValueUnchecked = "null", id = 3)
	@u.p0_2
	public String tag;

	@pe.c_2.b_2
	public DeviceOrientationRequestInternal(@pe.c_2.e_2(id = 1) y1_2 deviceOrientationRequest, @pe.c_2.e_2(id = 2) List<ne.f_2> clients, @pe.c_2.e_2(id = 3) String tag) {
		this.deviceOrientationRequest = deviceOrientationRequest;
		this.clients = clients;
		this.tag = tag;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DeviceOrientationRequestInternal)) {
			return false;
		}
		DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
		return ne.w_2.b(this.deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && ne.w_2.b(this.clients, deviceOrientationRequestInternal.clients) && ne.w_2.b(this.tag, deviceOrientationRequestInternal.tag);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position from the opening call is passed to the closing call to complete the header.
		// Every field write must sit between the two calls.
		int headerPosition = pe.b_2.a(parcel);
		pe.b_2.S(parcel, 1, this.deviceOrientationRequest, flags, false);
		pe.b_2.d0(parcel, 2, this.clients, false);
		pe.b_2.Y(parcel, 3, this.tag, false);
		pe.b_2.b(parcel, headerPosition);
	}

	/**
	 * Hashes only the request. This stays consistent with equals, since equal objects always have
	 * equal requests.
	 */
	@Override
	public final int hashCode() {
		return this.deviceOrientationRequest.hashCode();
	}

	@Override
	public final String toString() {
		String requestText = String.valueOf(this.deviceOrientationRequest);
		String clientsText = String.valueOf(this.clients);
		String tag = this.tag;
		// 77 is the total length of the fixed text. That is 58 for the prefix through "=", plus 10
		// for ", clients=", 7 for ", tag='" and 2 for "'}".
		StringBuilder stringBuilder = new StringBuilder(((77 + String.valueOf(requestText).length()) + String.valueOf(clientsText).length()) + String.valueOf(tag).length());
		stringBuilder.append("DeviceOrientationRequestInternal{deviceOrientationRequest=");
		stringBuilder.append(requestText);
		stringBuilder.append(", clients=");
		stringBuilder.append(clientsText);
		stringBuilder.append(", tag='");
		stringBuilder.append(tag);
		stringBuilder.append("'}");
		return stringBuilder.toString();
	}
}
