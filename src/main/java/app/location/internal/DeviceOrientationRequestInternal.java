/*
 * Parcelable value that carries a device-orientation request, a list of client identities and an
 * optional tag, written and read as a SafeParcelable under field ids 1 to 3. writeToParcel writes
 * the fields under an object header, and DeviceOrientationRequestInternalCreator reads them back,
 * so the ids here and in the creator must stay in step. Fields missing from a parcel come back as
 * the static defaults declared below.
 */
package app.location.internal;

import androidx.annotation.Nullable;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.ClientIdentity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import location.internal.DeviceOrientationRequest;

@SafeParcelable.Class(creator = "DeviceOrientationRequestInternalCreator")
public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
	/**
	 * Shared default used whenever field 1 is absent from a parcel, so one instance serves every
	 * such object.
	 */
	public static final DeviceOrientationRequest DEFAULT_DEVICE_ORIENTATION_REQUEST = new DeviceOrientationRequest();
	@VisibleForTesting
	public static final List<ClientIdentity> DEFAULT_CLIENTS = Collections.emptyList();

	@SafeParcelable.Field(defaultValueUnchecked = "DeviceOrientationRequestInternal.DEFAULT_DEVICE_ORIENTATION_REQUEST", id = 1)
	public DeviceOrientationRequest deviceOrientationRequest;
	@SafeParcelable.Field(defaultValueUnchecked = "DeviceOrientationRequestInternal.DEFAULT_CLIENTS", id = 2)
	public List<ClientIdentity> clients;
	@SafeParcelable.Field(defaultValueUnchecked = "null", id = 3)
	@Nullable
	public String tag;

	@SafeParcelable.Constructor
	public DeviceOrientationRequestInternal(@SafeParcelable.Param(id = 1) DeviceOrientationRequest deviceOrientationRequest, @SafeParcelable.Param(id = 2) List<ClientIdentity> clients, @SafeParcelable.Param(id = 3) String tag) {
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
		// Objects.equal is null-safe, so two objects whose tags are both null still compare equal.
		return Objects.equal(this.deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && Objects.equal(this.clients, deviceOrientationRequestInternal.clients) && Objects.equal(this.tag, deviceOrientationRequestInternal.tag);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null field is left out of the parcel and falls back to its
		// default on reading. A null request returns as DEFAULT_DEVICE_ORIENTATION_REQUEST, null
		// clients return as the empty list, and a null tag returns as null.
		SafeParcelWriter.writeParcelable(parcel, 1, this.deviceOrientationRequest, flags, false);
		SafeParcelWriter.writeTypedList(parcel, 2, this.clients, false);
		SafeParcelWriter.writeString(parcel, 3, this.tag, false);
		// Fills in the size reserved by beginObjectHeader, which lets the reader find where this
		// object ends.
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}

	@Override
	public final int hashCode() {
		// Hashes only the request; objects that are equal under equals share the request, so they
		// also share the hash.
		return this.deviceOrientationRequest.hashCode();
	}

	@Override
	public final String toString() {
		String requestText = String.valueOf(this.deviceOrientationRequest);
		String clientsText = String.valueOf(this.clients);
		String tag = this.tag;
		// 77 is the combined length of the four literals appended below (58 + 10 + 7 + 2). A null
		// tag counts as "null", the four characters that append writes for it.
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
