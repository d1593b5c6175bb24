package com.google.android.gms.wallet.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import wallet.payment.CallbackOutputCreator;

/**
 * Stand-in for play-services-wallet's CallbackOutput, which no registry here serves: a wallet
 * callback service's answer, version (id 1), status (2), payload bytes (3) and error text (4),
 * read back by the tree's CallbackOutputCreator.
 */
public final class CallbackOutput extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CallbackOutput> CREATOR = new CallbackOutputCreator();
    public final int version;
    public final int status;
    public final byte[] bytes;
    public final String error;

    public CallbackOutput(int version, int status, byte[] bytes, String error) {
        this.version = version;
        this.status = status;
        this.bytes = bytes;
        this.error = error;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.status);
        SafeParcelWriter.writeByteArray(parcel, 3, this.bytes, false);
        SafeParcelWriter.writeString(parcel, 4, this.error, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
