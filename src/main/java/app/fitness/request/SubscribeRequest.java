/*
 * Safe-parcelable request holding an optional Subscription, a server-only flag and an optional
 * status callback, written as fields 1 to 3 with ids 4 and 1000 reserved. The creator passes the
 * flag read from the parcel to the first constructor, so the flag keeps its value across binder,
 * while the second constructor sets it to false. The text form shows only the subscription.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;

import androidx.annotation.Nullable;
import app.fitness.data.Subscription;
import common.InternalApi;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

/**
 * 应用的@SafeParcelable类
 */
@InternalApi
@SafeParcelable.Class(creator = "SubscribeRequestCreator")
@SafeParcelable.Reserved({4, 1000})
public final class SubscribeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SubscribeRequest> CREATOR = new SubscribeRequestCreator();
    @Field(getter = "getSubscription", id = 1)
    @Nullable
    public Subscription subscription;
    @Field(getter = "isServerOnly", id = 2)
    public final boolean serverOnly;
    @Field(getter = "getCallbackBinder", id = 3, type = "android.os.IBinder")
    @Nullable
    public final IStatusCallback callback;

    @Constructor
    public SubscribeRequest(@Param(id = 1) Subscription subscription, @Param(id = 2) boolean serverOnly, @Param(id = 3) IBinder iBinder) {
        this.subscription = subscription;
        this.serverOnly = serverOnly;
        // A null binder yields a null callback, which the field allows.
        this.callback = IStatusCallback.Stub.asInterface(iBinder);
    }

    public SubscribeRequest(Subscription subscription, boolean serverOnly, @Nullable IStatusCallback callback) {
        this.subscription = subscription;
        // The server-only flag is not taken from the argument here.
        this.serverOnly = false;
        this.callback = callback;
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("subscription", this.subscription).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null subscription omits field 1, so the reader leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.subscription, flags, false);
        // The flag is always written, so a reader sees false only when false was sent or the field
        // is missing.
        SafeParcelWriter.writeBoolean(parcel, 2, this.serverOnly);
        // A null callback is sent as a null binder.
        SafeParcelWriter.writeIBinder(parcel, 3, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
