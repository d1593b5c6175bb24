package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The payload result a wallet service reports (IWalletServiceCallbacks code 12). Nothing reads its
 * fields (the adapter drops it), so it holds none: its creator steps over the object.
 */
public final class i0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<i0_2> CREATOR = new Parcelable.Creator<i0_2>() {
        @Override
        public i0_2 createFromParcel(Parcel parcel) {
            // Steps over the whole object, whatever fields the sender put in it.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new i0_2();
        }

        @Override
        public i0_2[] newArray(int size) {
            return new i0_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
