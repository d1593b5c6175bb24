/*
 * Carries a string key and a Bundle across a binder as a safe parcel. writeToParcel writes them
 * under ids 2 and 3 inside one object header, and BundledValueCreator must read the same ids. No
 * field uses id 1.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


/** A key (id 2) with a Bundle of values (id 3), read back by BundledValueCreator. */
public final class BundledValue extends AbstractSafeParcelable {
    /**
     * Raw Creator type: what it returns is set by BundledValueCreator and is not checked here.
     */
    public static final Parcelable.Creator CREATOR = new BundledValueCreator();
    public final String key;
    public final Bundle value;

    public BundledValue(String key, Bundle value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null key or a null Bundle leaves its field out of the parcel.
        SafeParcelWriter.writeString(parcel, 2, this.key, false);
        SafeParcelWriter.writeBundle(parcel, 3, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
