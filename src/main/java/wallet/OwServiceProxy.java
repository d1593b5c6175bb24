/*
 * Client side of the wallet service Binder interface. Each method packs the request, the Bundle
 * and the callback binder into a Parcel, in that order, and sends it under its own transaction
 * code. The service reads the arguments in the same order, so reordering the writes would break
 * decoding on the other side.
 */
package wallet;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wallet.ChangeMaskedWalletRequest;
import app.wallet.CreateWalletObjectsRequest;
import app.wallet.i_2;
import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

public final class OwServiceProxy extends ServiceProxy implements OwService {
    public OwServiceProxy(IBinder iBinder) {
        // This descriptor must match the interface token that the remote service enforces.
        super(iBinder, "com.google.android.gms.wallet.internal.IOwService");
    }

    @Override
    public final void changeMaskedWallet(ChangeMaskedWalletRequest changeMaskedWalletRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, changeMaskedWalletRequest);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // Sent as a binder, not a copy, so that the service can call back into this process later.
        ParcelUtils.writeStrongBinder(obtainParcel, walletServiceCallbacks);
        // Transaction 19 selects changeMaskedWallet. The code must match the service's table and
        // cannot be renumbered on this side alone.
        transact(19, obtainParcel);
    }

    @Override
    public final void checkForPreAuthorization(CreateWalletObjectsRequest createWalletObjectsRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, createWalletObjectsRequest);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeStrongBinder(obtainParcel, walletServiceCallbacks);
        // Transaction 6 selects checkForPreAuthorization.
        transact(6, obtainParcel);
    }

    @Override
    public final void loadFullWalletRequest(i_2 loadFullWalletRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, loadFullWalletRequest);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeStrongBinder(obtainParcel, walletServiceCallbacks);
        // Transaction 14 selects loadFullWalletRequest.
        transact(14, obtainParcel);
    }
}
