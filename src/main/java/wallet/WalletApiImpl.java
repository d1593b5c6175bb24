/*
 * Handles a wallet request by wrapping this instance, the client, the request and the code in a
 * WalletRequestRunnable, then passing it to the client's l method.
 */
package wallet;

import android.annotation.SuppressLint;

import com.google.android.gms.common.api.c_2;

import app.wallet.f_2;
import tg.i_2;

public final class WalletApiImpl implements i_2 {
    @Override
    @SuppressLint({"MissingRemoteException"})
    public final void a(c_2 client, f_2 request, int code) {
        client.l(new WalletRequestRunnable(this, client, request, code));
    }
}
