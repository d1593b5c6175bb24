package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import ke.r_2;
import qg.l_2;

/**
 * Only onCodeFlag and onStatusBoolean feed completionSource; every other callback hits the
 * adapter's empty methods.
 */
public final class BooleanResultCallback extends WalletServiceCallbacksAdapter {
    public final l_2<Boolean> completionSource;

    public BooleanResultCallback(final l_2<Boolean> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onCodeFlag(final int code, final boolean result, final Bundle extras) {
        // The bare code is wrapped in a Status so both paths pass the same types on.
        r_2.a(new Status(code), result, completionSource);
    }

    @Override
    public final void onStatusBoolean(final Status status, final boolean result, final Bundle extras) {
        r_2.a(status, result, completionSource);
    }
}
