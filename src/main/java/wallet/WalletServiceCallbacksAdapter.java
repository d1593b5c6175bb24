/*
 * Base class whose callbacks all do nothing, so a subclass overrides only the one callback it
 * expects. Six methods are open for overriding: onMaskedWalletWithCode, onFullWalletWithCode,
 * onCodeFlag, onResolutionIntent, onStatusBoolean and onFullWallet. The other nine are final, so
 * no subclass can react to those transactions. Any callback that a subclass does not override is
 * received by the stub and then dropped.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import app.wallet.i0_2;
import app.wallet.FullWallet2;

public class WalletServiceCallbacksAdapter extends WalletServiceCallbacksStub {
    @Override
    public void onMaskedWalletWithCode(final int code, final MaskedWallet maskedWallet, final Bundle bundle) {
    }

    @Override
    public void onFullWalletWithCode(int code, FullWallet fullWallet, Bundle bundle) {
    }

    /**
     * Overridden by BooleanResultCallback for the code-and-flag form of a boolean result.
     */
    @Override
    public void onCodeFlag(int code, boolean result, Bundle bundle) {
    }

    /**
     * Overridden by PendingIntentCallback.
     */
    @Override
    public void onResolutionIntent(int code, Bundle bundle) {
    }

    /**
     * Final no-op. Authorization results that arrive through any subclass of this adapter are
     * ignored.
     */
    @Override
    public final void onAuthorization(final Status status, final AuthorizationResult authorizationResult, final Bundle bundle) {
    }

    @Override
    public final void onStatusAck(final Status status, final Bundle bundle) {
    }

    /**
     * Overridden by BooleanResultCallback for the Status-and-flag form of a boolean result.
     */
    @Override
    public void onStatusBoolean(final Status status, final boolean result, final Bundle bundle) {
    }

    @Override
    public final void onWalletInfo(final Status status, final WalletInfo walletInfo, final Bundle bundle) {
    }

    @Override
    public final void onStatusResult(final Status status, final Bundle bundle) {
    }

    @Override
    public final void onPayload(Status status, i0_2 value, Bundle bundle) {
    }

    @Override
    public final void onStatusOnly(final Status status, final Bundle bundle) {
    }

    /**
     * Overridden by FullWalletCallback.
     */
    @Override
    public void onFullWallet(Status status, FullWallet2 fullWallet, Bundle bundle) {
    }

    @Override
    public final void onViewsLoaded(final Status status, final RemoteViewsParcel remoteViewsParcel, final Bundle bundle) {
    }

    @Override
    public final void onBytes(final Status status, final BytesParcel bytesParcel, final Bundle bundle) {
    }

    /**
     * Final no-op, unlike onCodeFlag, which has the same arguments and can be overridden. The two
     * are told apart only by their transaction codes, 6 and 3.
     */
    @Override
    public final void onCodeBoolean(int code, boolean result, Bundle bundle) {
    }
}
