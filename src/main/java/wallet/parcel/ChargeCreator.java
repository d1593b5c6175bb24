/*
 * Rebuilds a Charge from a SafeParcel-formatted Parcel by reading tagged fields until the object's
 * end offset, then passing them to the Charge constructor in field-id order. newArray only
 * allocates the typed array that Parcelable needs for arrays.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChargeCreator implements Parcelable.Creator<Charge> {
    public ChargeCreator() {
    }

    @Override
    public final Charge createFromParcel(Parcel parcel) {
        // End position of this object in the parcel; the loop stops there so data after the object
        // is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int fifth = 0;
        int second = 0;
        // Fields 3 and 4 stay null when absent, while the int fields default to 0.
        Long fourth = null;
        Long third = null;
        int first = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    fifth = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the length in their header, so extra fields do
                    // not break parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ids 1 to 5, not the order the locals were declared in.
        return new Charge(first, second, third, fourth, fifth);
    }

    @Override
    public final Charge[] newArray(int size) {
        return new Charge[size];
    }
}
