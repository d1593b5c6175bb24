/*
 * Server side of the callback binder. It decodes each incoming transaction and calls the matching
 * WalletServiceCallbacks method. RemoteBinder checks the interface token first and then calls
 * dispatchTransaction. This class reads the Parcel in the exact order the sender wrote it: an int
 * code or a Status first, then any payload, then the Bundle. Code 5 and every code above 16 are
 * not handled.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import app.wallet.i0_2;
import app.wallet.FullWallet2;
import app.location.internal.ParcelUtils;

public abstract class WalletServiceCallbacksStub extends RemoteBinder implements WalletServiceCallbacks {
    public WalletServiceCallbacksStub() {
        // Token that RemoteBinder checks for incoming calls at or below 0xFFFFFF, so the sender
        // must write this same descriptor.
        super("com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The arguments are read left to right, which fixes the wire order: int, then
                // MaskedWallet, then Bundle.
                onMaskedWalletWithCode(parcel.readInt(), ParcelUtils.readParcelable(parcel, MaskedWallet.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 2:
                onFullWalletWithCode(parcel.readInt(), ParcelUtils.readParcelable(parcel, FullWallet.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 3:
                // Code 3 and code 6 share the same layout of int, boolean and Bundle. Only the
                // code decides whether onCodeFlag or onCodeBoolean runs.
                onCodeFlag(parcel.readInt(), ParcelUtils.readBoolean(parcel), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 4:
                // Carries no payload beyond the code and the Bundle.
                onResolutionIntent(parcel.readInt(), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            // There is no case 5, so a transaction with code 5 falls to the default and is
            // rejected.
            case 6:
                onCodeBoolean(parcel.readInt(), ParcelUtils.readBoolean(parcel), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 7:
                // From code 7 onward, except code 6, each transaction starts with a Status
                // Parcelable instead of an int.
                onAuthorization(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, AuthorizationResult.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 8:
                onStatusAck(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 9:
                onStatusBoolean(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readBoolean(parcel), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 10:
                onWalletInfo(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, WalletInfo.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 11:
                onStatusResult(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 12:
                onPayload(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, i0_2.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 13:
                onStatusOnly(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 14:
                // Code 14 uses FullWallet2, while code 2 uses FullWallet, so the two full-wallet
                // callbacks are not interchangeable.
                onFullWallet(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, FullWallet2.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 15:
                onViewsLoaded(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, RemoteViewsParcel.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 16:
                onBytes(ParcelUtils.readParcelable(parcel, Status.CREATOR), ParcelUtils.readParcelable(parcel, BytesParcel.CREATOR), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                break;
            default:
                // This also rejects high codes that Binder itself left unhandled, because
                // RemoteBinder passes those through as well.
                return false;
        }
        // No reply is written for any handled code. The reply Parcel is left untouched.
        return true;
    }
}
