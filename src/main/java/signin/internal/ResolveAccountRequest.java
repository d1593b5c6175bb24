/*
 * Carries a version, an optional Account and a session id as a safe parcel. CREATOR reads field
 * headers up to the object's end offset, stores each known id and skips the rest, then builds the
 * request. writeToParcel writes the same three ids inside an object header. An id missing from the
 * parcel keeps its default of 0 or null.
 */
package signin.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Which account a sign-in asks to resolve: version (id 1), the account (id 2, may be null) and the
 * session id (id 3). Field 2 of SignInRequest.
 */
public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Account account = null;
            int sessionId = 0;
            // The loop runs while the position is before the end offset from validateObjectHeader.
            // Ids may arrive in any order, and if an id repeats, the last value wins.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: version = SafeParcelReader.readInt(parcel, header); break;
                    case 2: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                    case 3: sessionId = SafeParcelReader.readInt(parcel, header); break;
                    // Unknown ids are skipped by their recorded length, so a parcel carrying extra
                    // fields still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // ensureAtEnd throws if the position is not exactly at the end offset after the loop.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResolveAccountRequest(version, account, sessionId);
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };

    public final int version;
    public final Account account;
    public final int sessionId;

    public ResolveAccountRequest(int version, Account account, int sessionId) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With the false flag a null account is left out instead of being written as an explicit
        // null, and the reader then keeps its null default.
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
