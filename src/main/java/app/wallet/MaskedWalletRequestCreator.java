/*
 * Rebuilds a ChangeMaskedWalletRequest from a SafeParcel-format Parcel by walking field headers
 * until the end position given by the object header. Ids 1, 2, 4 and 9 are booleans. Ids 3, 5, 7
 * and 8 are a LineItem, a StringList, a PaymentCardInfo and a ProxyCard, read with their own
 * CREATORs. Id 6 is an integer list, id 10 a string and id 11 a Bundle. Unknown ids are skipped.
 * The values go to the constructor in id order, 1 through 11.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MaskedWalletRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String stringField10 = null;
        Bundle bundleField11 = null;
        LineItem lineItem = null;
        StringList stringList = null;
        ArrayList<Integer> integerList = null;
        PaymentCardInfo paymentCardInfo = null;
        ProxyCard proxyCard = null;
        boolean flagField1 = false;
        boolean flagField2 = false;
        boolean flagField4 = false;
        // Unlike the other flags, this one defaults to true, so a parcel with no id 9 gives true
        // while a missing id 1, 2 or 4 gives false.
        boolean flagField9 = true;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    flagField1 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    flagField2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    lineItem = SafeParcelReader.createParcelable(parcel, readHeader, LineItem.CREATOR);
                    break;
                case 4:
                    flagField4 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    stringList = SafeParcelReader.createParcelable(parcel, readHeader, StringList.CREATOR);
                    break;
                case 6:
                    // Reads the entry as an ArrayList of Integer; the variable stays null if id 6
                    // is absent.
                    integerList = SafeParcelReader.createIntegerList(parcel, readHeader);
                    break;
                case 7:
                    paymentCardInfo = SafeParcelReader.createParcelable(parcel, readHeader, PaymentCardInfo.CREATOR);
                    break;
                case 8:
                    proxyCard = SafeParcelReader.createParcelable(parcel, readHeader, ProxyCard.CREATOR);
                    break;
                case 9:
                    flagField9 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    bundleField11 = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading overran or fell short of the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ChangeMaskedWalletRequest(flagField1, flagField2, lineItem, flagField4, stringList, integerList, paymentCardInfo, proxyCard, flagField9, stringField10, bundleField11);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChangeMaskedWalletRequest[size];
    }
}
