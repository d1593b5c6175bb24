/*
 * Carries eight values of a returned wallet and serializes them as one safe-parcel object, each
 * under the field id equal to its constructor position. All fields are final and assigned once.
 * The nested CardInfo, UserAddress and WalletData each write their own object inside this one, so
 * a reader can decode each or step over it by its size.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * The payment data a wallet service hands back (IWalletServiceCallbacks code 14): the values
 * FullWalletCreator reads under ids 1 to 8, written here under the same ids.
 */
public final class FullWallet2 extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FullWallet2> CREATOR = new FullWalletCreator();
    public final String stringField1;
    public final CardInfo cardInfo;
    public final UserAddress userAddress;
    public final WalletData walletData;
    public final String stringField5;
    public final Bundle bundleField6;
    public final String stringField7;
    public final Bundle bundleField8;

    public FullWallet2(String stringField1, CardInfo cardInfo, UserAddress userAddress, WalletData walletData,
                       String stringField5, Bundle bundleField6, String stringField7, Bundle bundleField8) {
        this.stringField1 = stringField1;
        this.cardInfo = cardInfo;
        this.userAddress = userAddress;
        this.walletData = walletData;
        this.stringField5 = stringField5;
        this.bundleField6 = bundleField6;
        this.stringField7 = stringField7;
        this.bundleField8 = bundleField8;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Returns the header offset that finishObjectHeader needs to backfill the total length, so
        // every field write must come between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Each call here passes false for writeNull, so a null string, object or bundle is left
        // out of the parcel rather than written as a null marker. The reader then keeps its
        // default for that id.
        SafeParcelWriter.writeString(parcel, 1, this.stringField1, false);
        // Nested objects carry their own header and size, so a reader that knows nothing of their
        // fields can still skip them.
        SafeParcelWriter.writeParcelable(parcel, 2, this.cardInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.userAddress, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.walletData, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.stringField5, false);
        SafeParcelWriter.writeBundle(parcel, 6, this.bundleField6, false);
        SafeParcelWriter.writeString(parcel, 7, this.stringField7, false);
        SafeParcelWriter.writeBundle(parcel, 8, this.bundleField8, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
