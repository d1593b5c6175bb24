package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoteViewsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);

        // A field absent from the parcel stays null in the result; a repeated field keeps its last
        // value.
        String[] strings = null;
        int[] ints = null;
        RemoteViews remoteViews = null;
        byte[] bytes = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            // Field numbers 1 to 4 must match the writer's numbering. Unknown numbers are skipped,
            // so extra fields do not break reading.
            switch (SafeParcelReader.O(header)) {
                case 1:
                    strings = SafeParcelReader.H(parcel, header);
                    break;
                case 2:
                    ints = SafeParcelReader.u(parcel, header);
                    break;
                case 3:
                    remoteViews = SafeParcelReader.C(parcel, header, RemoteViews.CREATOR);
                    break;
                case 4:
                    bytes = SafeParcelReader.h(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }

        SafeParcelReader.N(parcel, end);
        // Argument order matches the field numbers 1 to 4.
        return new RemoteViewsParcel(strings, ints, remoteViews, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteViewsParcel[size];
    }
}
