package walletobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A wallet object's info module, carried in the wallet objects' parcels. Nothing reads its fields, so it
 * holds none: its creator steps over the object.
 */
public final class InfoModule extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InfoModule> CREATOR = new Parcelable.Creator<InfoModule>() {
        @Override
        public InfoModule createFromParcel(Parcel parcel) {
            // Steps over the whole object, whatever fields the sender put in it.
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new InfoModule();
        }

        @Override
        public InfoModule[] newArray(int size) {
            return new InfoModule[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
