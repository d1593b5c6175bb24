/*
 * Wraps one boolean for parceling. The outer class only holds the nested Flag, and its private
 * constructor keeps it from being instantiated.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Holds the one-flag parcel that FlagCreator reads. */
public final class FlagHolder {
    private FlagHolder() {
    }

    /** A single boolean under id 1. */
    public static final class Flag extends AbstractSafeParcelable {
        public static final Parcelable.Creator CREATOR = new FlagCreator();
        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
            // writeBoolean has no null option, so id 1 is always written and a reader always finds
            // the value, true or false.
            SafeParcelWriter.writeBoolean(parcel, 1, this.value);
            SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
        }
    }
}
