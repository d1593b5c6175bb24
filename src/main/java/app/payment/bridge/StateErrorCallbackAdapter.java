/*
 * Error hook bound to one RequestState that forwards each error type, code and data to
 * PaymentRequestHelper.handleStateRequestError. It matches StateErrorAdapter except for which
 * helper method receives the error.
 */
package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class StateErrorCallbackAdapter implements PartnerRequest.b_2
{
    public final RequestState state;

    public StateErrorCallbackAdapter(RequestState state)
    {
        this.state = state;
    }

    public static PartnerRequest.b_2 create(RequestState state)
    {
        return new StateErrorCallbackAdapter(state);
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle errorData)
    {
        PaymentRequestHelper.handleStateRequestError(this.state, errorType, errorCode, errorData);
    }
}
