/*
 * Completes a b_2 task from a resolution callback and attaches a PendingIntent to the failure when
 * the service supplies one.
 */
package wallet;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.wallet.b_2;

public final class PendingIntentCallback extends WalletServiceCallbacksAdapter {
    public final TaskCompletionSource<b_2> completionSource;

    public PendingIntentCallback(final TaskCompletionSource<b_2> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onResolutionIntent(final int code, final Bundle extras) {
        final PendingIntent pendingIntent = extras.getParcelable("com.google.android.gms.wallet.EXTRA_PENDING_INTENT");
        final Status status;
        // Only code 6 together with a PendingIntent in the extras yields a resolvable Status. Code
        // 6 without an intent, or any other code, yields a plain Status(code).
        if (pendingIntent != null && code == 6) {
            status = new Status(code, "Need to resolve PendingIntent", pendingIntent);
        } else {
            status = new Status(code);
        }

        // A fresh b_2 is always passed in, but TaskUtil only uses it as the result when the status
        // is successful. Otherwise it fails the task with an ApiException.
        TaskUtil.setResultOrApiException(status, new b_2(), completionSource);
    }
}
