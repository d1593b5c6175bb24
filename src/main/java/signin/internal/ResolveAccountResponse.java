/*
 * Carries the service's reply to an account resolution, namely a version, an account accessor
 * binder and a ConnectionResult, through a safe parcel. CREATOR scans field headers up to the end
 * offset, fills the three known ids and skips unknown ones. writeToParcel writes the same ids in
 * the same numbering inside an object header, so the two sides must change together.
 */
package signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The service's answer to a ResolveAccountRequest: version (id 1), the binder of the account
 * accessor (id 2) and the connection result (id 3). Field 3 of SignInResponse.
 */
public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new Parcelable.Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel parcel) {
            // validateObjectHeader reads the header left by beginObjectHeader and returns the
            // absolute offset where this object ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            IBinder accountAccessor = null;
            ConnectionResult connectionResult = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: accountAccessor = SafeParcelReader.readIBinder(parcel, header); break;
                    // The nested ConnectionResult is built through its own CREATOR and bounded by
                    // this field's recorded length.
                    case 3: connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Any field the parcel lacked is still 0 or null here.
            return new ResolveAccountResponse(version, accountAccessor, connectionResult);
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
        }
    };

    public final int version;
    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;

    public ResolveAccountResponse(int version, IBinder accountAccessor, ConnectionResult connectionResult) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With writeNull false, a null binder is omitted and reads back as null.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessor, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
        // finishObjectHeader writes the object's total size into the slot reserved at
        // headerPosition. Without it, the reader's end offset would not match the written fields.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
