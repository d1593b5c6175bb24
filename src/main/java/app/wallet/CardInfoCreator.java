/*
 * Rebuilds a CardInfo from a safe parcel. The object header gives the end offset, then each field
 * header is read in turn and routed by its id into one local, so fields may arrive in any order.
 * Once the loop reaches the end, the five locals go to the CardInfo constructor.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

/** Reads a CardInfo by the field ids of its writeToParcel (1 to 5); absent fields stay null or 0. */
public final class CardInfoCreator implements Parcelable.Creator<CardInfo> {
    @Override
    public CardInfo createFromParcel(Parcel parcel) {
        // Returns the offset just past this object's last byte. The loop stops there, so fields of
        // anything that follows in the same parcel are never consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String cardDescription = null;
        String cardNumber = null;
        String lastFour = null;
        int cardType = 0;
        UserAddress billingAddress = null;
        // A repeated id overwrites the earlier value, so the last one wins. With no fields at all
        // the loop never runs and the result is CardInfo(null, null, null, 0, null).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    cardDescription = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    cardNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    lastFour = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    cardType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    billingAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                default:
                    // Steps forward by the size recorded in the header, which keeps the position
                    // aligned for the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the last field ran past end instead of landing on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CardInfo(cardDescription, cardNumber, lastFour, cardType, billingAddress);
    }

    @Override
    public CardInfo[] newArray(int size) {
        return new CardInfo[size];
    }
}
