/*
 * Holds two ints and a long time and writes them to a Parcel as SafeParcelable fields inside an
 * object header.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two ints and a time in milliseconds, under ids 1, 2 and 3, read back by TimedIntPairCreator.
 */
public final class TimedIntPair extends AbstractSafeParcelable {
    /**
     * A raw creator, so createFromParcel returns Object that callers cast.
     */
    public static final Parcelable.Creator CREATOR = new TimedIntPairCreator();
    public final int first;
    public final int second;
    public final long time;

    public TimedIntPair(int first, int second, long time) {
        this.first = first;
        this.second = second;
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        // Stored as a 64-bit long under id 3, so the reader must read id 3 as a long and not an
        // int.
        SafeParcelWriter.writeLong(parcel, 3, this.time);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
