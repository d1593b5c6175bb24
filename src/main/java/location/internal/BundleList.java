/*
 * Carries a list of TimedIntPair and a Bundle across a Parcel in SafeParcelable form, under field
 * ids 1 and 2.
 */
package location.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A list of TimedIntPair (id 1) with a Bundle of extras (id 2), read back by BundleListCreator.
 */
public final class BundleList extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new BundleListCreator();
    public final List<TimedIntPair> pairs;
    public final Bundle extras;

    public BundleList(List<TimedIntPair> pairs, Bundle extras) {
        this.pairs = pairs;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves room for the object's length, and finishObjectHeader fills it
        // in from the position after both fields, so a reader knows where the object ends. Passing
        // false leaves out a null field instead of writing a null marker.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.pairs, false);
        SafeParcelWriter.writeBundle(parcel, 2, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
