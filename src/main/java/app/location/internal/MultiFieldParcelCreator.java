/*
 * Rebuilds a MultiFieldParcel from a parcel in SafeParcel format. The header gives the object's
 * end position, then fields are read by id until that position and passed to the constructor.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MultiFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object's fields, and reading stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double firstDouble = 0.0d;
        double secondDouble = 0.0d;
        String text = null;
        long longValue = 0L;
        int firstInt = 0;
        short shortValue = (short) 0;
        float floatValue = 0.0f;
        int secondInt = 0;
        // Fields absent from the parcel keep these defaults: -1 for the third int, and zero or
        // null for the rest. For example, a parcel holding only field 2 with value 500 yields
        // longValue 500, thirdInt -1 and a null text.
        int thirdInt = -1;
        // Reads each field by its id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, because each case only assigns.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    shortValue = SafeParcelReader.readShort(parcel, header);
                    break;
                case 4:
                    firstDouble = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 5:
                    secondDouble = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 6:
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order: text (1), firstInt (7), short (3), the
        // two doubles (4, 5), float (6), long (2), then ints 8 and 9.
        return new MultiFieldParcel(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null.
        return new MultiFieldParcel[i];
    }
}
