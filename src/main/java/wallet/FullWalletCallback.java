package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

/**
 * Only onFullWallet, on code 14, feeds completionSource; onFullWalletWithCode is left as a no-op.
 */
public final class FullWalletCallback extends WalletServiceCallbacksAdapter {
    public final qg.l_2<rg.l_2> completionSource;

    public FullWalletCallback(final qg.l_2<rg.l_2> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onFullWallet(final Status status, final rg.l_2 fullWallet, final Bundle extras) {
        rg.c_2.f(status, fullWallet, completionSource);
    }
}
