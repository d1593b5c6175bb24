/*
 * Reads a safe-parcel object into a StatusResult. Field 1 supplies the first int and field 2 the
 * second; unknown ids are skipped, and both values default to 0 when their field is absent.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionIdPairCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int first = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int second = 0;
        // The loop ends at the offset from validateObjectHeader, and ensureAtEnd then checks that
        // reading stopped exactly there.
        while (parcel.dataPosition() < end) {
            int nextSecond;
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    nextSecond = second;
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    nextSecond = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    nextSecond = second;
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // first is assigned directly inside case 1, while second goes through nextSecond,
            // which every branch sets. Either way, a repeated id keeps its last value.
            second = nextSecond;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
