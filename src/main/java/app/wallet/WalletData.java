package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The payment method data inside FullWallet2 (field 4). Nothing reads its fields, so it holds
 * none: its creator steps over the object.
 */
public final class WalletData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletData> CREATOR = new Parcelable.Creator<WalletData>() {
        @Override
        public WalletData createFromParcel(Parcel parcel) {
            // Steps over the whole object, whatever fields the sender put in it.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new WalletData();
        }

        @Override
        public WalletData[] newArray(int size) {
            return new WalletData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
