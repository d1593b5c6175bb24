/*
 * Decodes a TimedIntPair from a safe-parcel Parcel. Field 1 is the first int, field 2 the second
 * int and field 3 a long time value, and unknown ids are skipped. Missing fields stay at 0, and
 * the constructor takes the values in the order first, second, time.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedIntPairCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long time = 0L;
        int second = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        // Field headers are read until the end offset from validateObjectHeader, and ensureAtEnd
        // then checks that nothing was read past it.
        while (parcel.dataPosition() < end) {
            int nextSecond;
            long nextTime;
            int nextFirst;
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    nextSecond = second;
                    nextTime = time;
                    nextFirst = first;
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    nextSecond = second;
                    nextFirst = first;
                    nextTime = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 2: {
                    nextFirst = first;
                    nextTime = time;
                    nextSecond = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 1: {
                    nextSecond = second;
                    nextTime = time;
                    nextFirst = SafeParcelReader.readInt(parcel, header);
                }
            }
            // Every branch sets all three next values, either from the parcel or from the current
            // ones, so only the field just read changes. A duplicate id overwrites the earlier
            // value.
            first = nextFirst;
            time = nextTime;
            second = nextSecond;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimedIntPair(first, second, time);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedIntPair[size];
    }
}
