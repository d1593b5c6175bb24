/*
 * Callback interface that the wallet service calls back through. Callbacks report either a bare
 * int code or a Status, together with a typed payload and a Bundle of extras.
 * WalletServiceCallbacksStub maps incoming transaction codes onto these methods.
 */
package wallet;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import app.wallet.i0_2;
import app.wallet.FullWallet2;

public interface WalletServiceCallbacks extends IInterface {
    /**
     * The methods that take an int code, not a Status, leave it to receivers such as
     * BooleanResultCallback to wrap the code into a Status.
     */
    void onMaskedWalletWithCode(int code, MaskedWallet wallet, Bundle data) throws RemoteException;

    void onFullWalletWithCode(int code, FullWallet wallet, Bundle data) throws RemoteException;

    void onCodeFlag(int code, boolean result, Bundle data) throws RemoteException;

    /**
     * The Bundle may carry a PendingIntent for resolution, which PendingIntentCallback looks up
     * under a fixed key.
     */
    void onResolutionIntent(int code, Bundle data) throws RemoteException;

    void onAuthorization(Status status, AuthorizationResult authorization, Bundle data) throws RemoteException;

    void onStatusAck(Status status, Bundle data) throws RemoteException;

    void onStatusBoolean(Status status, boolean result, Bundle data) throws RemoteException;

    void onWalletInfo(Status status, WalletInfo info, Bundle data) throws RemoteException;

    void onStatusResult(Status status, Bundle data) throws RemoteException;

    void onPayload(Status status, i0_2 value, Bundle data) throws RemoteException;

    void onStatusOnly(Status status, Bundle data) throws RemoteException;

    void onFullWallet(Status status, FullWallet2 wallet, Bundle data) throws RemoteException;

    void onViewsLoaded(Status status, RemoteViewsParcel views, Bundle data) throws RemoteException;

    void onBytes(Status status, BytesParcel bytes, Bundle data) throws RemoteException;

    /**
     * Dispatched by the stub on transaction code 6, even though it is declared last, so
     * declaration order does not match the wire codes.
     */
    void onCodeBoolean(int code, boolean result, Bundle data) throws RemoteException;
}
