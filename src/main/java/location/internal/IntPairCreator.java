/*
 * Decodes an IntPair from a safe-parcel Parcel by reading field headers up to the object's end
 * offset. Field 1 becomes first, field 2 becomes second, and unknown ids are skipped.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both values default to 0 when their field is absent from the parcel.
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int nextFirst;
            int nextSecond;
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    nextFirst = first;
                    nextSecond = second;
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 2: {
                    nextFirst = first;
                    nextSecond = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 1: {
                    nextFirst = SafeParcelReader.readInt(parcel, header);
                    nextSecond = second;
                }
            }
            // Each branch sets both next values, either from the parcel or from the current ones,
            // so copying them back changes only the field just read. A field sent twice keeps its
            // last value.
            second = nextSecond;
            first = nextFirst;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntPair[size];
    }
}
