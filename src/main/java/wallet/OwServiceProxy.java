package wallet;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wallet.f_2;
import app.wallet.i_2;
import app.wallet.m_2;

/**
 * Each method writes request, Bundle and callbacks in that order; the remote side must read them
 * in the same order.
 */
public final class OwServiceProxy extends BinderProxy implements OwService {
    public OwServiceProxy(IBinder iBinder) {
        // This descriptor must match the one the service expects, or the service rejects the call.
        super(iBinder, "com.google.android.gms.wallet.internal.IOwService");
    }

    @Override
    public final void changeMaskedWallet(m_2 changeMaskedWalletRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, changeMaskedWalletRequest);
        ParcelUtil.writeParcelable(obtainParcel, bundle);
        // The callbacks go over as a binder so the remote side can call back into them.
        ParcelUtil.writeBinder(obtainParcel, walletServiceCallbacks);
        // Each method uses its own fixed code; reusing one would route the call to the wrong
        // remote method.
        transact(19, obtainParcel);
    }

    @Override
    public final void checkForPreAuthorization(f_2 createWalletObjectsRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, createWalletObjectsRequest);
        ParcelUtil.writeParcelable(obtainParcel, bundle);
        ParcelUtil.writeBinder(obtainParcel, walletServiceCallbacks);
        transact(6, obtainParcel);
    }

    @Override
    public final void loadFullWalletRequest(i_2 loadFullWalletRequest, Bundle bundle, WalletServiceCallbacks walletServiceCallbacks) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, loadFullWalletRequest);
        ParcelUtil.writeParcelable(obtainParcel, bundle);
        ParcelUtil.writeBinder(obtainParcel, walletServiceCallbacks);
        transact(14, obtainParcel);
    }
}
