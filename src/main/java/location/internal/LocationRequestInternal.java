/*
 * Wraps a LocationRequest with a String tag so that both go to the service as one SafeParcelable.
 * writeToParcel puts the request under id 1 and the tag under id 2. CREATOR reads the fields back
 * by id, so their order in the parcel does not matter.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

/**
 * A LocationRequest as the client sends it to the service: the request (id 1) and the caller's
 * tag (id 2, may be null).
 */
public final class LocationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new Parcelable.Creator<LocationRequestInternal>() {
        @Override
        public LocationRequestInternal createFromParcel(Parcel parcel) {
            // The returned end position bounds the loop, and ensureAtEnd checks that it was met
            // exactly.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LocationRequest request = null;
            String tag = null;
            // Fields are matched by id, so a repeated id keeps the last value and an absent one
            // leaves null.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: request = SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR); break;
                    case 2: tag = SafeParcelReader.createString(parcel, header); break;
                    // Unknown ids are skipped by size, so a parcel with extra fields still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationRequestInternal(request, tag);
        }

        @Override
        public LocationRequestInternal[] newArray(int size) {
            return new LocationRequestInternal[size];
        }
    };

    public final LocationRequest request;
    public final String tag;

    public LocationRequestInternal(LocationRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    /**
     * Takes the arguments in the reverse order from the constructor, so create(tag, request) gives
     * new LocationRequestInternal(request, tag).
     */
    public static LocationRequestInternal create(String tag, LocationRequest request) {
        return new LocationRequestInternal(request, tag);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.request, flags, false);
        // With writeNull false, a null tag writes no field, and a reader's tag then stays null.
        SafeParcelWriter.writeString(parcel, 2, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
