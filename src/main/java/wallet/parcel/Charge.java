/*
 * Holds three ints and two boxed Longs that may be null. writeToParcel tags each value with its id
 * inside one object header.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two ints, two optional longs and an int under ids 1 to 5, in the order ChargeCreator reads them.
 */
public final class Charge extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Charge> CREATOR = new ChargeCreator();
    public final int first;
    public final int second;
    public final Long third;
    public final Long fourth;
    public final int fifth;

    public Charge(int first, int second, Long third, Long fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Returns the position of the length slot, which finishObjectHeader fills once every field
        // is written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Ints are always written, so a 0 is still sent as a value.
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        // With writeNull false, a null Long is left out of the parcel, so its id is simply missing
        // rather than carrying a null marker.
        SafeParcelWriter.writeLongObject(parcel, 3, this.third, false);
        SafeParcelWriter.writeLongObject(parcel, 4, this.fourth, false);
        SafeParcelWriter.writeInt(parcel, 5, this.fifth);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
