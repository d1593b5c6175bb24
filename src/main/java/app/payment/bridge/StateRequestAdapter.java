/*
 * Holds a PaymentRequestHelper, a PaymentRequestInfo and a ResultTransformer. Each call of a
 * passes them, with the service interface and the request, to PaymentRequestHelper.runInfoRequest.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class StateRequestAdapter implements PartnerRequest.c_2
{
    /**
     * The fields are final and set only in the constructor, so repeated calls of a reuse the same
     * params and transformer.
     */
    public final PaymentRequestHelper helper;
    public final PaymentRequestInfo params;
    public final PaymentRequestHelper.ResultTransformer callback;

    public StateRequestAdapter(PaymentRequestHelper helper, PaymentRequestInfo params, PaymentRequestHelper.ResultTransformer callback)
    {
        this.helper = helper;
        this.params = params;
        this.callback = callback;
    }

    public static PartnerRequest.c_2 create(PaymentRequestHelper helper, PaymentRequestInfo params, PaymentRequestHelper.ResultTransformer callback)
    {
        return new StateRequestAdapter(helper, params, callback);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        PaymentRequestHelper.runInfoRequest(this.helper, this.params, this.callback, service, request);
    }
}
