package app.payment.bridge;

import android.os.Bundle;

/**
 * Receives the failure of a payment request (see ResultHandlerAdapter): the error code and its
 * data.
 */
public interface PaymentCallback
{
    void onFailure(int errorCode, Bundle errorData);
}
