/*
 * Holds one payment card's description, full number, last four digits, an integer type and a
 * billing address, and writes them to a Parcel through SafeParcelWriter. Each value goes under the
 * numeric id in its field annotation, so wire ids 1 to 5 follow the annotations, not the order the
 * fields are declared. The creator named in the class annotation reads them back into the
 * id-annotated constructor. Reads from the parcel must use the same ids that writeToParcel uses.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

@SafeParcelable.Class(creator = "CardInfoCreator")
public final class CardInfo extends AbstractSafeParcelable {
    /**
     * Android finds this static CREATOR field when it rebuilds a CardInfo from a Parcel.
     */
    public static final Parcelable.Creator<CardInfo> CREATOR = new CardInfoCreator();
    @SafeParcelable.Field(id = 1)
    public String cardDescription;
    @SafeParcelable.Field(id = 2)
    public String cardNumber;
    @SafeParcelable.Field(id = 5)
    public UserAddress billingAddress;
    @SafeParcelable.Field(id = 4)
    public int cardType;
    @SafeParcelable.Field(id = 3)
    public String lastFour;

    @SafeParcelable.Constructor
    public CardInfo(@SafeParcelable.Param(id = 1) String cardDescription, @SafeParcelable.Param(id = 2) String cardNumber, @SafeParcelable.Param(id = 3) String lastFour, @SafeParcelable.Param(id = 4) int cardType, @SafeParcelable.Param(id = 5) UserAddress billingAddress) {
        this.cardDescription = cardDescription;
        this.cardNumber = cardNumber;
        this.lastFour = lastFour;
        this.cardType = cardType;
        this.billingAddress = billingAddress;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position lets finishObjectHeader go back and fill in the object's total
        // length, so a reader can find where this object ends.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.cardDescription, false);
        SafeParcelWriter.writeString(parcel, 2, this.cardNumber, false);
        SafeParcelWriter.writeString(parcel, 3, this.lastFour, false);
        SafeParcelWriter.writeInt(parcel, 4, this.cardType);
        // The false flag means a null value writes no entry for that id, so a reader keeps its own
        // default for a missing field.
        SafeParcelWriter.writeParcelable(parcel, 5, this.billingAddress, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Leaves the strings and the address null and the type 0.
     */
    public CardInfo() {
    }

    @Nullable
    public final UserAddress getBillingAddress() {
        return this.billingAddress;
    }

    // Types other than 1, 2 and 3 are reported as 0.
    public final int getCardType() {
        // Only the returned value is filtered: a stored 7 or -1 returns 0 while a stored 2 returns
        // 2, and the raw stored value is still what writeToParcel sends.
        if (this.cardType != 1 && this.cardType != 2 && this.cardType != 3) {
            return 0;
        }
        return this.cardType;
    }

    public final String getCardDescription() {
        return this.cardDescription;
    }

    public final String getLastFour() {
        return this.lastFour;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }
}
