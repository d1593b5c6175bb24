/*
 * Adapts a ResultCallback to the PartnerRequest.b_2 error hook. Each call of a passes the error
 * type, code and data, together with the stored callback, to
 * PaymentRequestHelper.handleResultCallbackError.
 */
package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class ResultCallbackErrorAdapter implements PartnerRequest.b_2
{
    public final ResultCallback callback;

    public ResultCallbackErrorAdapter(ResultCallback callback)
    {
        this.callback = callback;
    }

    public static PartnerRequest.b_2 create(ResultCallback callback)
    {
        return new ResultCallbackErrorAdapter(callback);
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle errorData)
    {
        PaymentRequestHelper.handleResultCallbackError(this.callback, errorType, errorCode, errorData);
    }
}
