/*
 * Holds eleven values for a masked-wallet request and serializes them as one safe-parcel object,
 * each under a field id equal to its constructor position. All fields are final and set only in
 * the constructor, so an instance is written exactly as it was built. Reading goes through
 * CREATOR.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * The masked-wallet request sent to the wallet service (IOwService code 19): the values
 * MaskedWalletRequestCreator reads under ids 1 to 11, written here under the same ids.
 */
public final class ChangeMaskedWalletRequest extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ChangeMaskedWalletRequest> CREATOR = new MaskedWalletRequestCreator();
    public final boolean flagField1;
    public final boolean flagField2;
    public final LineItem lineItem;
    public final boolean flagField4;
    public final StringList stringList;
    public final ArrayList<Integer> integerList;
    public final PaymentCardInfo paymentCardInfo;
    public final ProxyCard proxyCard;
    public final boolean flagField9;
    public final String stringField10;
    public final Bundle bundleField11;

    public ChangeMaskedWalletRequest(boolean flagField1, boolean flagField2, LineItem lineItem, boolean flagField4,
                                     StringList stringList, ArrayList<Integer> integerList, PaymentCardInfo paymentCardInfo,
                                     ProxyCard proxyCard, boolean flagField9, String stringField10, Bundle bundleField11) {
        this.flagField1 = flagField1;
        this.flagField2 = flagField2;
        this.lineItem = lineItem;
        this.flagField4 = flagField4;
        this.stringList = stringList;
        this.integerList = integerList;
        this.paymentCardInfo = paymentCardInfo;
        this.proxyCard = proxyCard;
        this.flagField9 = flagField9;
        this.stringField10 = stringField10;
        this.bundleField11 = bundleField11;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reserves the object header and returns its offset. finishObjectHeader later fills in the
        // byte length measured from there, so every field write must sit between these two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Booleans are always written, so ids 1, 2, 4 and 9 are present even when false. The
        // nested objects, list, string and bundle pass false for writeNull, so a null one is left
        // out entirely and the reader keeps its default for that id.
        SafeParcelWriter.writeBoolean(parcel, 1, this.flagField1);
        SafeParcelWriter.writeBoolean(parcel, 2, this.flagField2);
        // Each nested object is written with its own header and size inside this one, so a reader
        // can step over it without knowing its fields.
        SafeParcelWriter.writeParcelable(parcel, 3, this.lineItem, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.flagField4);
        SafeParcelWriter.writeParcelable(parcel, 5, this.stringList, flags, false);
        SafeParcelWriter.writeIntegerList(parcel, 6, this.integerList, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.paymentCardInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.proxyCard, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.flagField9);
        SafeParcelWriter.writeString(parcel, 10, this.stringField10, false);
        SafeParcelWriter.writeBundle(parcel, 11, this.bundleField11, false);
        // Backfills the object size. Without it, the reader's validateObjectHeader would compute a
        // wrong end offset and misparse everything after.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
