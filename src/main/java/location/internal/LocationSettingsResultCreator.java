/*
 * Rebuilds a LocationSettingsResult from a Parcel. It reads fields by id until the end that
 * validateObjectHeader reports, hands the status and states to their own creators and skips any
 * other id.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads what LocationSettingsResult.writeToParcel writes: id 1 the status, id 2 the states. */
public final class LocationSettingsResultCreator implements Parcelable.Creator<LocationSettingsResult> {
    @Override
    public LocationSettingsResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null when their field is absent, and the result is then built with null.
        Status status = null;
        LocationSettingsStates states = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR); break;
                case 2: states = SafeParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR); break;
                // Unknown ids are skipped by their recorded size, so extra fields do not break
                // reading.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsResult(status, states);
    }

    @Override
    public LocationSettingsResult[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
