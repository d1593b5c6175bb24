package wallet;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wallet.f_2;
import app.wallet.i_2;
import app.wallet.m_2;

/**
 * All three calls return void; each result arrives later through the callbacks argument.
 */
public interface OwService extends IInterface {
    void changeMaskedWallet(m_2 request, Bundle bundle, WalletServiceCallbacks callbacks) throws RemoteException;

    void checkForPreAuthorization(f_2 request, Bundle bundle, WalletServiceCallbacks callbacks) throws RemoteException;

    void loadFullWalletRequest(i_2 request, Bundle bundle, WalletServiceCallbacks callbacks) throws RemoteException;
}
