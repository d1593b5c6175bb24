package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The payment card info of a ChangeMaskedWalletRequest (field 7). Nothing reads its fields, so it
 * holds none: its creator steps over the object.
 */
public final class PaymentCardInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PaymentCardInfo> CREATOR = new Parcelable.Creator<PaymentCardInfo>() {
        @Override
        public PaymentCardInfo createFromParcel(Parcel parcel) {
            // Steps over the whole object, whatever fields the sender put in it.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new PaymentCardInfo();
        }

        @Override
        public PaymentCardInfo[] newArray(int size) {
            return new PaymentCardInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
