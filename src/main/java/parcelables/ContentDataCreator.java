/*
 * Rebuilds a ContentData from a safe-parcel encoded Parcel. The object header gives the end
 * position, and each tagged entry up to that position is read by its field id into a local. The
 * seven values are then passed to the constructor in id order, with id 5 decoded through
 * Uri.CREATOR and the other ids read as strings.
 */
package parcelables;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates ContentData instances from a Parcel.
 */
public final class ContentDataCreator implements Parcelable.Creator {

    /**
     * Any id with no entry in the parcel leaves its local null, so the result can hold nulls. If
     * an id appears twice, the later entry overwrites the earlier one.
     */
    public final Object createFromParcel(Parcel parcel) {
        String field6 = null;
        String field7 = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        String field4 = null;
        String field3 = null;
        String field2 = null;
        String field1 = null;
        // Each pass consumes one entry header and its payload, so dataPosition moves toward end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Fails with a parse error unless the position is exactly end, which catches entries whose
        // sizes disagree with the object's length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ContentData(field1, field2, field3, field4, uri, field6, field7);
    }

    /**
     * Returns an array of nulls of the requested size, which Parcelable.Creator needs for reading
     * typed arrays.
     */
    public final Object[] newArray(int size) {
        return new ContentData[size];
    }
}
