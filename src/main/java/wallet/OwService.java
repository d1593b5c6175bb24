/*
 * Binder interface for the remote wallet service. Each call sends a request and a Bundle, and any
 * result arrives later through the WalletServiceCallbacks argument.
 */
package wallet;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wallet.ChangeMaskedWalletRequest;
import app.wallet.CreateWalletObjectsRequest;
import app.wallet.i_2;

public interface OwService extends IInterface {
    void changeMaskedWallet(ChangeMaskedWalletRequest request, Bundle bundle, WalletServiceCallbacks callbacks) throws RemoteException;

    void checkForPreAuthorization(CreateWalletObjectsRequest request, Bundle bundle, WalletServiceCallbacks callbacks) throws RemoteException;

    void loadFullWalletRequest(i_2 request, Bundle bundle, WalletServiceCallbacks callbacks) throws RemoteException;
}
