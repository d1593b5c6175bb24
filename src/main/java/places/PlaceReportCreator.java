/*
 * Rebuilds a PlaceReport from a safe-parcel encoding by reading a version code and three strings
 * by field ID until the object's end.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.PlaceReport;

/** Creates {@link PlaceReport} instances from a {@link Parcel}. */
public final class PlaceReportCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End offset of the object's data, bounding the loop.
        int i = SafeParcelReader.validateObjectHeader(parcel);

        // Defaults when a field is absent: version code 0 and null strings.
        int versionCode = 0;
        String placeId = null;
        String tag = null;
        String source = null;

        while (parcel.dataPosition() < i) {
            int fieldStart = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(fieldStart)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStart);
                    break;
                case 2:
                    placeId = SafeParcelReader.createString(parcel, fieldStart);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, fieldStart);
                    break;
                case 4:
                    source = SafeParcelReader.createString(parcel, fieldStart);
                    break;
                default:
                    // Fields with other IDs are skipped so that added fields do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, fieldStart);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, i);

        // Argument order matches field IDs 1 to 4.
        return new PlaceReport(versionCode, placeId, tag, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceReport[size];
    }
}
