/*
 * Error hook bound to one RequestState: when a is called, the state goes to
 * PaymentRequestHelper.handleStateError together with the error type, code and data.
 */
package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class StateErrorAdapter implements PartnerRequest.b_2
{
    public final RequestState state;

    public StateErrorAdapter(RequestState state)
    {
        this.state = state;
    }

    public static PartnerRequest.b_2 create(RequestState state)
    {
        return new StateErrorAdapter(state);
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle errorData)
    {
        PaymentRequestHelper.handleStateError(this.state, errorType, errorCode, errorData);
    }
}
