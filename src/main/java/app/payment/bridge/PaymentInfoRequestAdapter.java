/*
 * Implements PartnerRequest.c_2 by storing a PaymentInfo.c_2 callback. Each call of a passes that
 * callback, with the given service and request, to the static payment.c_2.J, and any
 * NameNotFoundException or RemoteException from there propagates.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

public final class PaymentInfoRequestAdapter implements PartnerRequest.c_2
{
    public final PaymentInfo.c_2 callback;

    public PaymentInfoRequestAdapter(PaymentInfo.c_2 callback)
    {
        this.callback = callback;
    }

    public static PartnerRequest.c_2 create(PaymentInfo.c_2 callback)
    {
        return new PaymentInfoRequestAdapter(callback);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        com.samsung.android.sdk.samsungpay.v2.payment.c_2.J(this.callback, service, request);
    }
}
