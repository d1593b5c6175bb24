/*
 * Wraps a PaymentStatusCallback as a PartnerRequest.b_2, so that an error reported through a is
 * passed unchanged, with its type, code and extras bundle, to the static f_2.v along with that
 * callback.
 */
package app.samsungpay;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class ErrorCallbackAdapter implements PartnerRequest.b_2 {

    public final PaymentStatusCallback handler;

    public ErrorCallbackAdapter(PaymentStatusCallback handler) {
        this.handler = handler;
    }

    public static PartnerRequest.b_2 of(PaymentStatusCallback failureStatusListener) {
        return new ErrorCallbackAdapter(failureStatusListener);
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle extras) {
        com.samsung.android.sdk.samsungpay.v2.f_2.v(handler, errorType, errorCode, extras);
    }
}
