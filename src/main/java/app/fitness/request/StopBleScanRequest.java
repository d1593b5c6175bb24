/*
 * Deprecated safe-parcelable request that carries the BleScanCallback of a scan to stop, together
 * with an optional status callback, as binder fields 1 and 2 with ids 3 and 1000 reserved. The
 * reader-side constructor turns each binder back into its interface and reuses a same-process
 * object when one exists.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;

import common.InternalApi;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

@Deprecated
@InternalApi
@SafeParcelable.Class(creator = "StopBleScanRequestCreator")
@SafeParcelable.Reserved({3, 1000})
public final class StopBleScanRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StopBleScanRequest> CREATOR = new StopBleScanRequestCreator();
    @Field(getter = "getBleScanCallbackBinder", id = 1, type = "android.os.IBinder")
    public final BleScanCallback scanCallback;
    @Field(getter = "getCallbackBinder", id = 2, type = "android.os.IBinder")
    public final IStatusCallback callback;

    @Constructor
    public StopBleScanRequest(@Param(id = 1) IBinder iBinder, @Param(id = 2) IBinder iBinder2) {
        BleScanCallback bleScanCallback;
        // A null binder gives a null scan callback without any lookup.
        if (iBinder == null) {
            bleScanCallback = null;
        } else {
            // This descriptor is the same string BleScanCallbackProxy sends under; a local object
            // found under it is used directly, and any other binder is wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.request.IBleScanCallback");
            bleScanCallback = queryLocalInterface instanceof BleScanCallback ? (BleScanCallback) queryLocalInterface : new BleScanCallbackProxy(iBinder);
        }
        this.scanCallback = bleScanCallback;
        // The status callback goes through the standard stub conversion instead.
        this.callback = IStatusCallback.Stub.asInterface(iBinder2);
    }

    public StopBleScanRequest(BleScanCallback bleScanCallback, IStatusCallback callback) {
        this.scanCallback = bleScanCallback;
        this.callback = callback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The scan callback must be non-null here, since asBinder is called on it unchecked; the
        // status callback may be null.
        SafeParcelWriter.writeIBinder(parcel, 1, this.scanCallback.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 2, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
