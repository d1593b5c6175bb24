/*
 * Holds eleven values of a card's face, ten strings and one boolean, and serializes them as a
 * single safe-parcel object. Field ids start at 2, so id 1 is never written, and each id is the
 * constructor parameter's position plus one. All fields are final and set only in the constructor.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


/** A card's face: its texts under ids 2 to 10, the ambiguous-serial flag (11) and the card image (12), as WalletCardCreator reads them. */
public final class WalletCard extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new WalletCardCreator();
    public final String title;
    public final String cvcLabel;
    public final String number;
    public final String expirationDate;
    public final String serialNumber;
    public final String image;
    public final String backgroundColor;
    public final String logo;
    public final String theme;
    public final boolean isAmbiguousSerialNumber;
    public final String cardImage;

    public WalletCard(String title, String cvcLabel, String number, String expirationDate, String serialNumber, String image,
                      String backgroundColor, String logo, String theme, boolean isAmbiguousSerialNumber, String cardImage) {
        this.title = title;
        this.cvcLabel = cvcLabel;
        this.number = number;
        this.expirationDate = expirationDate;
        this.serialNumber = serialNumber;
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.logo = logo;
        this.theme = theme;
        this.isAmbiguousSerialNumber = isAmbiguousSerialNumber;
        this.cardImage = cardImage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Marks where the header sits. finishObjectHeader backfills the length from here, so every
        // field write must fall between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Each string passes writeNull false, so a null one is omitted and its id does not appear.
        // For example, a card with only a title set writes just ids 2 and 11.
        SafeParcelWriter.writeString(parcel, 2, this.title, false);
        SafeParcelWriter.writeString(parcel, 3, this.cvcLabel, false);
        SafeParcelWriter.writeString(parcel, 4, this.number, false);
        SafeParcelWriter.writeString(parcel, 5, this.expirationDate, false);
        SafeParcelWriter.writeString(parcel, 6, this.serialNumber, false);
        SafeParcelWriter.writeString(parcel, 7, this.image, false);
        SafeParcelWriter.writeString(parcel, 8, this.backgroundColor, false);
        SafeParcelWriter.writeString(parcel, 9, this.logo, false);
        SafeParcelWriter.writeString(parcel, 10, this.theme, false);
        // The boolean is written even when false, unlike the strings around it, so id 11 is always
        // present.
        SafeParcelWriter.writeBoolean(parcel, 11, this.isAmbiguousSerialNumber);
        SafeParcelWriter.writeString(parcel, 12, this.cardImage, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
