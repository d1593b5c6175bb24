package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import app.wallet.i0_2;
import app.wallet.l_2;

/**
 * The descriptor must match the token the sender writes, or RemoteBinder rejects every incoming
 * call.
 */
public abstract class WalletServiceCallbacksStub extends RemoteBinder implements WalletServiceCallbacks {
    public WalletServiceCallbacksStub() {
        super("com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Arguments are read in the order the sender wrote them, and in every call the Bundle
        // comes last. Reading in another order would misparse the parcel.
        switch (code) {
            case 1:
                // Java evaluates arguments left to right, so the read order is the argument order.
                onMaskedWalletWithCode(parcel.readInt(), ParcelUtil.readParcelable(parcel, MaskedWallet.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 2:
                onFullWalletWithCode(parcel.readInt(), ParcelUtil.readParcelable(parcel, FullWallet.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 3:
                onCodeFlag(parcel.readInt(), ParcelUtil.readBoolean(parcel), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 4:
                onResolutionIntent(parcel.readInt(), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            // Code 6 goes to onCodeBoolean, not onCodeFlag, although both read an int, a boolean
            // and a Bundle.
            case 6:
                onCodeBoolean(parcel.readInt(), ParcelUtil.readBoolean(parcel), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 7:
                onAuthorization(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, AuthorizationResult.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 8:
                onStatusAck(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 9:
                onStatusBoolean(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readBoolean(parcel), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 10:
                onWalletInfo(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, WalletInfo.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 11:
                onStatusResult(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 12:
                onPayload(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, i0_2.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 13:
                onStatusOnly(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 14:
                onFullWallet(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, l_2.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 15:
                onViewsLoaded(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, RemoteViewsParcel.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            case 16:
                onBytes(ParcelUtil.readParcelable(parcel, Status.CREATOR), ParcelUtil.readParcelable(parcel, BytesParcel.CREATOR), ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
                break;
            // Unlisted codes return false, so RemoteBinder reports the transaction as unhandled.
            default:
                return false;
        }
        // No reply is written for any code; results reach the app only through the callback
        // methods.
        return true;
    }
}
