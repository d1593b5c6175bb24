/*
 * Result of a location-settings check. It pairs a Status with the optional LocationSettingsStates
 * that describe which location sources are present and usable. It writes both as safe-parcel
 * fields 1 and 2. It implements Result, so API callbacks can report the outcome through getStatus.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelAnnotations;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelAnnotations.ParcelableClass(creator="LocationSettingsResultCreator")
@SafeParcelAnnotations.ParcelableVersion(value=1000)
public final class LocationSettingsResult
extends AbstractSafeParcelable
implements Result {
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new LocationSettingsResultCreator();
    @SafeParcelAnnotations.ParcelableField(getter="getStatus", id=1)
    public final Status status;
    @SafeParcelAnnotations.ParcelableField(getter="getLocationSettingsStates", id=2)
    public final LocationSettingsStates locationSettingsStates;

    @SafeParcelAnnotations.ParcelableConstructor
    public LocationSettingsResult(@SafeParcelAnnotations.ParcelableParam(id=1) Status status, @SafeParcelAnnotations.ParcelableParam(id=2) LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    /**
     * For results that carry only a status; getLocationSettingsStates then returns null.
     */
    public LocationSettingsResult(Status status) {
        this(status, null);
    }

    public final LocationSettingsStates getLocationSettingsStates() {
        return this.locationSettingsStates;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // Both fields are written through their getters with false as the last argument, so a null
        // status or null states leaves that field out instead of writing a marker.
        SafeParcelWriter.writeParcelable(dest, 1, this.getStatus(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.getLocationSettingsStates(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
