package app.payment.bridge;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;

/**
 * The outcome of a state request (see StateErrorAdapter, StateExecutionAdapter): failed or not,
 * with the error that ended it.
 */
public class RequestState
{
    public boolean failed;
    public ErrorType errorType;
    public int errorCode;
    public Bundle errorData;

    public void fail(ErrorType errorType, int errorCode, Bundle errorData)
    {
        this.failed = true;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorData = errorData;
    }
}
