package app.samsungpay;

import android.os.Bundle;

/**
 * Receives the failure of a Samsung Pay service call (see ErrorCallbackAdapter): the error code
 * and its data.
 */
public interface PaymentStatusCallback {
    void onFail(int errorCode, Bundle errorData);
}
