/*
 * Completes a FullWallet2 task when the service reports a full wallet. The wallet becomes the
 * result, or the Status turns into an ApiException.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.wallet.FullWallet2;

public final class FullWalletCallback extends WalletServiceCallbacksAdapter {
    public final TaskCompletionSource<FullWallet2> completionSource;

    public FullWalletCallback(final TaskCompletionSource<FullWallet2> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onFullWallet(final Status status, final FullWallet2 fullWallet, final Bundle extras) {
        TaskUtil.setResultOrApiException(status, fullWallet, completionSource);
    }
}
