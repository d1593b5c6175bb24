/*
 * Rebuilds a CreateWalletObjectsRequest from a safe parcel. It loops over field headers up to the
 * object's end offset and routes each one by id. Ids 2 to 4 each hold a nested safe-parcel object,
 * decoded by the creator named in its case, and id 5 holds an int. The four locals are passed to
 * the constructor in the order they are declared.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a CreateWalletObjectsRequest by the field ids of its writeToParcel (2 to 5; id 1 is
 * reserved). Absent objects stay null and the type 0; unknown ids are skipped.
 */
public final class CreateWalletObjectsRequestCreator implements Parcelable.Creator<CreateWalletObjectsRequest> {
    @Override
    public CreateWalletObjectsRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LoyaltyWalletObject offerWalletObject = null;
        OfferWalletObject loyaltyWalletObject = null;
        GiftCardWalletObject giftCardWalletObject = null;
        int requestType = 0;
        // Fields may come in any order, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // createParcelable hands the field's bytes to the nested creator and then
                    // leaves the position at the end of that field, whatever the nested creator
                    // consumed.
                    offerWalletObject = SafeParcelReader.createParcelable(parcel, header, LoyaltyWalletObject.CREATOR);
                    break;
                case 3:
                    loyaltyWalletObject = SafeParcelReader.createParcelable(parcel, header, OfferWalletObject.CREATOR);
                    break;
                case 4:
                    giftCardWalletObject = SafeParcelReader.createParcelable(parcel, header, GiftCardWalletObject.CREATOR);
                    break;
                case 5:
                    requestType = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the last field overran end instead of stopping on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CreateWalletObjectsRequest(offerWalletObject, loyaltyWalletObject, giftCardWalletObject, requestType);
    }

    @Override
    public CreateWalletObjectsRequest[] newArray(int size) {
        return new CreateWalletObjectsRequest[size];
    }
}
