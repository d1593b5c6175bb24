/*
 * Rebuilds a RemoteViewsParcel from a safe-parcel encoded Parcel. It loops over field headers
 * until the object's end offset, keeping fields 1 to 4 and skipping any other id. Fields that
 * never appear stay null in the constructed object.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoteViewsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        String[] strings = null;
        int[] ints = null;
        RemoteViews remoteViews = null;
        byte[] bytes = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id picks the slot: 1 is a string array, 2 an int array, 3 RemoteViews and
            // 4 bytes. A repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    strings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 2:
                    ints = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 3:
                    // The nested RemoteViews is decoded with the platform's own creator.
                    remoteViews = SafeParcelReader.createParcelable(parcel, header, RemoteViews.CREATOR);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets a sender that writes extra fields still be parsed.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Verifies that the read position ended exactly at the declared end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RemoteViewsParcel(strings, ints, remoteViews, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteViewsParcel[size];
    }
}
