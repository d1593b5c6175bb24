/*
 * Stateless PartnerRequest.b_2 error hook whose a hands the error type, code and data to
 * payment.c_2.M. It has no fields, so getInstance returns one shared INSTANCE.
 */
package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class ResultErrorAdapterM implements PartnerRequest.b_2
{
    public static final ResultErrorAdapterM INSTANCE = new ResultErrorAdapterM();

    public ResultErrorAdapterM() {}

    public static PartnerRequest.b_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void a(ErrorType errorType, int errorCode, Bundle errorData)
    {
        com.samsung.android.sdk.samsungpay.v2.payment.c_2.M(errorType, errorCode, errorData);
    }
}
