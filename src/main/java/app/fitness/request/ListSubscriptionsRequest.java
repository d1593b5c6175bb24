/*
 * Safe-parcelable request holding an optional DataType and a callback of type i1_2, written as
 * fields 1 and 2 with ids 3 and 1000 reserved. The creator feeds the raw binder to the first
 * constructor, and code that already holds the callback uses the second.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.fitness.h1_2;
import com.google.android.gms.internal.fitness.i1_2;

import androidx.annotation.Nullable;
import common.InternalApi;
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
@SafeParcelable.Class(creator = "ListSubscriptionsRequestCreator")
@SafeParcelable.Reserved({3, 1000})
public final class ListSubscriptionsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListSubscriptionsRequest> CREATOR = new ListSubscriptionsRequestCreator();
    @Field(getter = "getDataType", id = 1)
    @Nullable
    public final DataType dataType;
    @Field(getter = "getCallbackBinder", id = 2, type = "android.os.IBinder")
    public final i1_2 callback;

    @Constructor
    public ListSubscriptionsRequest(@Param(id = 1) @Nullable DataType dataType, @Param(id = 2) @Nullable IBinder iBinder) {
        this.dataType = dataType;
        // The callback is derived from the binder by h1_2.O.
        this.callback = h1_2.O(iBinder);
    }

    // No conversion happens here: the given callback is stored directly.
    public ListSubscriptionsRequest(@Nullable DataType dataType, i1_2 subscriptionCallback) {
        this.dataType = dataType;
        this.callback = subscriptionCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null data type omits field 1 entirely, so the reader leaves it
        // null.
        SafeParcelWriter.writeParcelable(parcel, 1, this.dataType, flags, false);
        // A null callback is sent as a null binder instead of failing on asBinder.
        SafeParcelWriter.writeIBinder(parcel, 2, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
