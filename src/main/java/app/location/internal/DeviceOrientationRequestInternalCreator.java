package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import location.internal.y1_2;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Offset where this object's fields end. The loop reads fields until the position reaches
		// it.
		int end = SafeParcelReader.i0(parcel);
		// Ids absent from the parcel keep these defaults.
		y1_2 deviceOrientationRequest = DeviceOrientationRequestInternal.DEFAULT_DEVICE_ORIENTATION_REQUEST;
		List clients = DeviceOrientationRequestInternal.DEFAULT_CLIENTS;
		String tag = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.X(parcel);
			// The field id comes from each header. Unknown ids are skipped, so parcels with extra
			// fields still parse.
			switch (SafeParcelReader.O(header)) {
				case 1:
					deviceOrientationRequest = SafeParcelReader.C(parcel, header, y1_2.CREATOR);
					break;
				case 2:
					clients = SafeParcelReader.L(parcel, header, ne.f_2.CREATOR);
					break;
				case 3:
					tag = SafeParcelReader.G(parcel, header);
					break;
				default:
					SafeParcelReader.h0(parcel, header);
					break;
			}
		}
		SafeParcelReader.N(parcel, end);
		return new DeviceOrientationRequestInternal(deviceOrientationRequest, clients, tag);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DeviceOrientationRequestInternal[size];
	}
}
