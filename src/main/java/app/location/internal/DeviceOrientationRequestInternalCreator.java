/*
 * Rebuilds a DeviceOrientationRequestInternal from a SafeParcelable parcel. It starts from the
 * class's defaults, then reads field headers up to the object's end and overwrites whichever of
 * ids 1 to 3 appear.
 */
package app.location.internal;

import com.google.android.gms.common.internal.ClientIdentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import location.internal.DeviceOrientationRequest;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Returns the parcel position where this object ends; the loop below must stop there.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Example: a parcel holding only field 3 yields the default request, the empty client list
		// and that tag.
		DeviceOrientationRequest deviceOrientationRequest = DeviceOrientationRequestInternal.DEFAULT_DEVICE_ORIENTATION_REQUEST;
		List clients = DeviceOrientationRequestInternal.DEFAULT_CLIENTS;
		String tag = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					deviceOrientationRequest = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequest.CREATOR);
					break;
				case 2:
					clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
					break;
				case 3:
					tag = SafeParcelReader.createString(parcel, header);
					break;
				default:
					// Unknown ids are skipped by their recorded size, so a parcel that carries
					// extra fields still parses.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Fails unless reading stopped exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new DeviceOrientationRequestInternal(deviceOrientationRequest, clients, tag);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DeviceOrientationRequestInternal[size];
	}
}
