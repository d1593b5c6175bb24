/*
 * Routes PartnerRequest.b_2 errors for a single PaymentCallback: a hands the stored handler, plus
 * the error type, code and data, to PaymentRequestHelper.handleCallbackError, which is the one
 * place that decides how the handler is told.
 */
package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class ResultHandlerAdapter implements PartnerRequest.b_2
{
    public final PaymentCallback handler;

    public ResultHandlerAdapter(PaymentCallback handler)
    {
        this.handler = handler;
    }

    public static PartnerRequest.b_2 create(PaymentCallback handler)
    {
        return new ResultHandlerAdapter(handler);
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle errorData)
    {
        PaymentRequestHelper.handleCallbackError(this.handler, errorType, errorCode, errorData);
    }
}
