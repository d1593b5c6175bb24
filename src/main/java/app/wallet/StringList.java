/*
 * Wraps a single list of strings and writes it as a one-field safe-parcel object. The constructor
 * stores the list reference as given, so later changes to that list show up in what gets written.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** A list of strings under id 1, read back by StringListCreator. */
public final class StringList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringList> CREATOR = new StringListCreator();
    public final ArrayList<String> list;

    public StringList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list is left out, giving an empty object whose reader keeps
        // its default.
        SafeParcelWriter.writeStringList(parcel, 1, this.list, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
