/*
 * Rebuilds a LocationSettingsRequest from a Parcel by walking its SafeParcelable fields until the
 * object's end and keeping each known one. The values go straight into the constructor, with
 * defaults for any field that is absent.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * Reads what LocationSettingsRequest.writeToParcel writes: ids 1 (requests), 2 (alwaysShow),
 * 3 (needBle) and 5 (configuration); other ids are skipped.
 */
public final class LocationSettingsRequestCreator implements Parcelable.Creator<LocationSettingsRequest> {
    @Override
    public LocationSettingsRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is absent are requests null, both flags false and
        // configuration null.
        List<LocationRequest> requests = null;
        boolean alwaysShow = false;
        boolean needBle = false;
        LocationSettingsConfiguration configuration = null;
        // Fields are matched by id, not position, so a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Each element of the list is read with LocationRequest.CREATOR.
                case 1: requests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR); break;
                case 2: alwaysShow = SafeParcelReader.readBoolean(parcel, header); break;
                case 3: needBle = SafeParcelReader.readBoolean(parcel, header); break;
                case 5: configuration = SafeParcelReader.createParcelable(parcel, header, LocationSettingsConfiguration.CREATOR); break;
                // Id 4 has no case here, so it is skipped like any other unknown id.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not land exactly on the end given by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(requests, alwaysShow, needBle, configuration);
    }

    @Override
    public LocationSettingsRequest[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
