/*
 * Wraps a byte array so it can cross a Binder call as a safe-parcelable object, framed in an
 * object header that its creator reads back field by field.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A byte payload under id 1, read back by BytesParcelCreator. */
public final class BytesParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesParcel> CREATOR = new BytesParcelCreator();
    public final byte[] bytes;

    public BytesParcel(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 1, this.bytes, false);
        // Fills in the object's length at headerPosition, so a reader can jump past the whole
        // object.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
