package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The gift card of a CreateWalletObjectsRequest (field 4). Nothing reads its fields, so it holds
 * none: its creator steps over the object.
 */
public final class GiftCardWalletObject extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GiftCardWalletObject> CREATOR = new Parcelable.Creator<GiftCardWalletObject>() {
        @Override
        public GiftCardWalletObject createFromParcel(Parcel parcel) {
            // Steps over the whole object, whatever fields the sender put in it.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new GiftCardWalletObject();
        }

        @Override
        public GiftCardWalletObject[] newArray(int size) {
            return new GiftCardWalletObject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
