/*
 * Completes a Boolean task from either of two wallet callbacks: one carries a bare status code and
 * a flag, the other a full Status and a flag. Both hand the status and flag to TaskUtil, which
 * sets the flag as the task's result or fails the task with an ApiException.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanResultCallback extends WalletServiceCallbacksAdapter {
    public final TaskCompletionSource<Boolean> completionSource;

    public BooleanResultCallback(final TaskCompletionSource<Boolean> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onCodeFlag(final int code, final boolean result, final Bundle extras) {
        // A Status built only from the code has no message and no resolution, so the failure
        // cannot be resolved by the caller.
        TaskUtil.setResultOrApiException(new Status(code), result, completionSource);
    }

    @Override
    public final void onStatusBoolean(final Status status, final boolean result, final Bundle extras) {
        TaskUtil.setResultOrApiException(status, result, completionSource);
    }
}
