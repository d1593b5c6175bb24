package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Defaults to false when the parcel holds no entry for case 1.
        boolean flag = false;
        int end = SafeParcelReader.i0(parcel);
        // Every branch must move the parcel position forward, or this loop never ends.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1: {
                    flag = SafeParcelReader.P(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.h0(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.N(parcel, end);
        return new FlagHolder.Flag(flag);
    }

    public final Object[] newArray(int size) {
        return new FlagHolder.Flag[size];
    }
}
