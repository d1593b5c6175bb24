/*
 * Safe-parcelable request made of a PendingIntent and an IStatusCallback, written as fields 1 and
 * 2 with ids 3 and 1000 reserved. The creator builds it from a raw binder, while callers that
 * already hold the callback use the second constructor. Equality, hashing and the text form use
 * only the pending intent.
 */
package app.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;

import androidx.annotation.Nullable;
import common.InternalApi;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

/**
 * 应用的@SafeParcelable类。
 */
@InternalApi
@SafeParcelable.Class(creator = "SessionUnregistrationRequestCreator")
@SafeParcelable.Reserved({3, 1000})
public final class SessionUnregistrationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionUnregistrationRequest> CREATOR = new SessionUnregistrationRequestCreator();
    @Field(getter = "getIntent", id = 1)
    public final PendingIntent intent;
    @Field(getter = "getCallbackBinder", id = 2, type = "android.os.IBinder")
    public final IStatusCallback callback;

    @Constructor
    public SessionUnregistrationRequest(@Param(id = 1) PendingIntent pendingIntent, @Param(id = 2) IBinder binder) {
        this.intent = pendingIntent;
        // asInterface maps a null binder to a null callback, and returns the local object instead
        // of a proxy when the binder lives in this process.
        this.callback = IStatusCallback.Stub.asInterface(binder);
    }

    public SessionUnregistrationRequest(PendingIntent pendingIntent, IStatusCallback callback) {
        this.intent = pendingIntent;
        this.callback = callback;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The callback plays no part, so requests for the same intent are equal and hash alike.
        return this == other || (other instanceof SessionUnregistrationRequest
                && Objects.equal(this.intent, ((SessionUnregistrationRequest) other).intent));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.intent);
    }

    @Override
    public final String toString() {
        // Shows the intent under the key pendingIntent rather than the field name.
        return Objects.toStringHelper(this).add("pendingIntent", this.intent).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The caller's flags pass through to the PendingIntent's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
        // A null callback becomes a null binder instead of failing on asBinder.
        SafeParcelWriter.writeIBinder(parcel, 2, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
