/*
 * Rebuilds LocationSettingsStates from a Parcel by reading each boolean into an array slot indexed
 * by field id.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the six flags of LocationSettingsStates, ids 1 to 6 in the constructor's order. */
public final class LocationSettingsStatesCreator implements Parcelable.Creator<LocationSettingsStates> {
    @Override
    public LocationSettingsStates createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Seven slots let the field id index the array directly, so slot 0 is never used and a
        // flag absent from the parcel stays false.
        boolean[] flags = new boolean[7];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // For example, id 3 sets flags[3], while id 7 or id 0 is skipped.
            if (id >= 1 && id <= 6) {
                flags[id] = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Slots 1 to 6 go to the constructor in id order.
        return new LocationSettingsStates(flags[1], flags[2], flags[3], flags[4], flags[5], flags[6]);
    }

    @Override
    public LocationSettingsStates[] newArray(int size) {
        return new LocationSettingsStates[size];
    }
}
