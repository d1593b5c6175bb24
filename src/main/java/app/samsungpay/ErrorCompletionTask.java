/*
 * Captures a request together with an error type, code and extras bundle so that the error can be
 * delivered later as a Runnable. run passes all four values unchanged to PartnerRequest.g.
 */
package app.samsungpay;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class ErrorCompletionTask implements Runnable {

    public final PartnerRequest request;
    public final ErrorType errorType;
    public final int errorCode;
    public final Bundle extras;

    public ErrorCompletionTask(PartnerRequest request, ErrorType errorType, int errorCode, Bundle extras) {
        this.request = request;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public static Runnable create(PartnerRequest partnerRequest, ErrorType errorType, int errorCode, Bundle extras) {
        return new ErrorCompletionTask(partnerRequest, errorType, errorCode, extras);
    }

    @Override
    public void run() {
        // The fields are final, so running the task more than once delivers the same values each
        // time.
        PartnerRequest.g(request, errorType, errorCode, extras);
    }
}
