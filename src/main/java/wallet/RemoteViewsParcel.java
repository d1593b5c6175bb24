/*
 * Sends a views reply's four fields through a Parcel as numbered fields inside one object header.
 * The creator matches fields by id, not by position.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The views a wallet service hands back (onViewsLoaded): strings under id 1, ints under 2, the
 * RemoteViews under 3 and a byte payload under 4, read back by RemoteViewsParcelCreator.
 */
public final class RemoteViewsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RemoteViewsParcel> CREATOR = new RemoteViewsParcelCreator();
    public final String[] strings;
    public final int[] ints;
    public final RemoteViews remoteViews;
    public final byte[] bytes;

    public RemoteViewsParcel(String[] strings, int[] ints, RemoteViews remoteViews, byte[] bytes) {
        this.strings = strings;
        this.ints = ints;
        this.remoteViews = remoteViews;
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null array is left out of the parcel rather than written as an
        // empty field.
        SafeParcelWriter.writeStringArray(parcel, 1, this.strings, false);
        SafeParcelWriter.writeIntArray(parcel, 2, this.ints, false);
        // Passes on the caller's flags, so the RemoteViews is written with the same
        // parcelable-write flags as its holder.
        SafeParcelWriter.writeParcelable(parcel, 3, this.remoteViews, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.bytes, false);
        // Stores the total length at headerPosition, so a reader can skip past all four fields at
        // once.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
