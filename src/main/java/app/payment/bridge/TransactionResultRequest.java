/*
 * Carries a TransactionResultInfo and a ResultHandler with their PaymentRequestHelper. Each time a
 * is called, it forwards them, with the service interface and the request, to
 * PaymentRequestHelper.runTransactionResultRequest.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.payment.TransactionResultInfo;

public final class TransactionResultRequest implements PartnerRequest.c_2
{
    public final PaymentRequestHelper helper;
    public final TransactionResultInfo result;
    /**
     * All three fields are final and set once, so each call of a works on the same result and
     * handler objects.
     */
    public final PaymentRequestHelper.ResultHandler handler;

    public TransactionResultRequest(PaymentRequestHelper helper, TransactionResultInfo result, PaymentRequestHelper.ResultHandler handler)
    {
        this.helper = helper;
        this.result = result;
        this.handler = handler;
    }

    public static PartnerRequest.c_2 create(PaymentRequestHelper helper, TransactionResultInfo result, PaymentRequestHelper.ResultHandler handler)
    {
        return new TransactionResultRequest(helper, result, handler);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        // Exceptions thrown by the helper propagate to whoever calls a.
        PaymentRequestHelper.runTransactionResultRequest(this.helper, this.result, this.handler, service, request);
    }
}
