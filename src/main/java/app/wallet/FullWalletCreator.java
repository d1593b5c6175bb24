/*
 * Rebuilds a FullWallet2 from a Parcel in SafeParcel format. It validates the object header to
 * learn where the object ends, then reads one field header at a time. Each field id from 1 to 8
 * sends the value to a string, a CardInfo, a UserAddress, a WalletData or a Bundle reader. Any
 * other id is skipped. After the loop it checks that reading stopped exactly at the object's end.
 * A field that never appears stays null.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class FullWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and the loop reads up
        // to it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String stringField1 = null;
        CardInfo cardInfo = null;
        UserAddress userAddress = null;
        WalletData walletData = null;
        String stringField5 = null;
        Bundle bundleField6 = null;
        String stringField7 = null;
        Bundle bundleField8 = null;
        // Fields may come in any order; if an id is repeated, its last value wins.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    stringField1 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    cardInfo = SafeParcelReader.createParcelable(parcel, readHeader, CardInfo.CREATOR);
                    break;
                case 3:
                    userAddress = SafeParcelReader.createParcelable(parcel, readHeader, UserAddress.CREATOR);
                    break;
                case 4:
                    walletData = SafeParcelReader.createParcelable(parcel, readHeader, WalletData.CREATOR);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    bundleField6 = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    bundleField8 = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the position did not land exactly on the end computed from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new FullWallet2(stringField1, cardInfo, userAddress, walletData, stringField5, bundleField6, stringField7, bundleField8);
    }

    @Override
    public final Object[] newArray(int size) {
        // Android needs this method when it reads arrays of this type; the array comes back filled
        // with nulls.
        return new FullWallet2[size];
    }
}
