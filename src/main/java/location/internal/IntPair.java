/*
 * Holds two immutable ints and writes them to a Parcel as SafeParcelable fields inside an object
 * header.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two ints under ids 1 and 2, read back by IntPairCreator; ReverseIntPairComparator orders them by first descending, then second.
 */
public final class IntPair extends AbstractSafeParcelable {
    /**
     * A raw Parcelable.Creator, so createFromParcel yields an Object that callers must cast to
     * IntPair.
     */
    public static final Parcelable.Creator CREATOR = new IntPairCreator();
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The creator reads fields by these ids, so changing either id breaks reading parcels
        // written earlier.
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
