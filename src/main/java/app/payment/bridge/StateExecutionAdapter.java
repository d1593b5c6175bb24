/*
 * Pairs a PaymentRequestHelper with a RequestState. When a is called with a service interface and
 * a request, it runs PaymentRequestHelper.runStateRequest with all four, and NameNotFoundException
 * and RemoteException pass straight through.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class StateExecutionAdapter implements PartnerRequest.c_2
{
    public final PaymentRequestHelper helper;
    public final RequestState state;

    public StateExecutionAdapter(PaymentRequestHelper helper, RequestState state)
    {
        this.helper = helper;
        this.state = state;
    }

    public static PartnerRequest.c_2 create(PaymentRequestHelper helper, RequestState state)
    {
        return new StateExecutionAdapter(helper, state);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        // The static helper receives the helper instance explicitly as its first argument.
        PaymentRequestHelper.runStateRequest(this.helper, this.state, service, request);
    }
}
