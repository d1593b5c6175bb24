/*
 * Stateless PartnerRequest.b_2 error hook that forwards the error type, code and data to
 * payment.c_2.K. Because it holds no fields, the single INSTANCE can be shared between requests.
 */
package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class ResultErrorAdapter implements PartnerRequest.b_2
{
    public static final ResultErrorAdapter INSTANCE = new ResultErrorAdapter();

    public ResultErrorAdapter() {}

    public static PartnerRequest.b_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle errorData)
    {
        com.samsung.android.sdk.samsungpay.v2.payment.c_2.K(errorType, errorCode, errorData);
    }
}
