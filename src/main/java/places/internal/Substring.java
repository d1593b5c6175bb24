/*
 * Immutable pair of ints, offset and length, that travels between processes as a SafeParcelable.
 * writeToParcel stores them as fields 1 and 2 inside an object header, and SubstringCreator,
 * exposed as CREATOR, reads them back. Two instances are equal, and hash alike, exactly when both
 * ints match.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SubstringEntityCreator")
// @SafeParcelable.Version(1000): the layout version; basement declares no Version annotation
public final class Substring extends AbstractSafeParcelable {
    /**
     * Used by readers such as DetailedResultCreator to decode lists of Substring values.
     */
    public static final Parcelable.Creator<Substring> CREATOR = new SubstringCreator();
    @SafeParcelable.Field(id = 1)
    public final int offset;
    @SafeParcelable.Field(id = 2)
    public final int length;

    @SafeParcelable.Constructor
    public Substring(@SafeParcelable.Param(id = 1) int offset, @SafeParcelable.Param(id = 2) int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Substring)) {
            return false;
        }
        Substring substring = (Substring) other;
        // Objects.equal boxes the ints; for example, (3, 5) equals (3, 5) but not (3, 6).
        if (Objects.equal(this.offset, substring.offset) && Objects.equal(this.length, substring.length)) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to record the
        // object's size, so these two calls must wrap the field writes.
        int num = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.offset);
        SafeParcelWriter.writeInt(out, 2, this.length);
        SafeParcelWriter.finishObjectHeader(out, num);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.offset, this.length);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("offset", this.offset).add("length", this.length).toString();
    }
}
