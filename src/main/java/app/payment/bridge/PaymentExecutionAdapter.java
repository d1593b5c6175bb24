/*
 * Binds a PaymentRequestHelper and its RequestExecutor to the PartnerRequest.c_2 callback. When a
 * is called with a service interface and a request, the work goes to
 * PaymentRequestHelper.runExecutorRequest along with both stored objects.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class PaymentExecutionAdapter implements PartnerRequest.c_2
{
    public final PaymentRequestHelper helper;
    public final PaymentRequestHelper.RequestExecutor executor;

    public PaymentExecutionAdapter(PaymentRequestHelper helper, PaymentRequestHelper.RequestExecutor executor)
    {
        this.helper = helper;
        this.executor = executor;
    }

    public static PartnerRequest.c_2 create(PaymentRequestHelper helper, PaymentRequestHelper.RequestExecutor executor)
    {
        return new PaymentExecutionAdapter(helper, executor);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        // Passes the service and the request through unchanged; NameNotFoundException and
        // RemoteException from the helper reach the caller of a.
        PaymentRequestHelper.runExecutorRequest(this.helper, this.executor, service, request);
    }
}
