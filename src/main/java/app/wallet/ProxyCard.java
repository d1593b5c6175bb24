/*
 * Holds an int and two strings and serializes them as one safe-parcel object under ids 1 to 3. The
 * fields are final and set only in the constructor.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


/** A proxy card: an int (id 1) and two strings (ids 2 and 3), read back by ProxyCardCreator. */
public final class ProxyCard extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProxyCard> CREATOR = new ProxyCardCreator();
    public final int intField1;
    public final String stringField2;
    public final String stringField3;

    public ProxyCard(int intField1, String stringField2, String stringField3) {
        this.intField1 = intField1;
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The int is always written, even when 0.
        SafeParcelWriter.writeInt(parcel, 1, this.intField1);
        // With writeNull false, a null string is left out. For example, ProxyCard(7, null, null)
        // writes only id 1, and the reader keeps null for the two strings.
        SafeParcelWriter.writeString(parcel, 2, this.stringField2, false);
        SafeParcelWriter.writeString(parcel, 3, this.stringField3, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
