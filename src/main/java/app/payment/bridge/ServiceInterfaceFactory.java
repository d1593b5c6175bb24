/*
 * Stateless h_2.d_2 implementation that turns a raw IBinder into an IInterface through
 * PaymentRequestHelper.asServiceInterface. Because it holds no state, one shared INSTANCE serves
 * every caller.
 */
package app.payment.bridge;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceInterfaceFactory implements com.samsung.android.sdk.samsungpay.v2.h_2.d_2
{
    public static final ServiceInterfaceFactory INSTANCE = new ServiceInterfaceFactory();

    public ServiceInterfaceFactory() {}

    public static com.samsung.android.sdk.samsungpay.v2.h_2.d_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public IInterface a(IBinder iBinder)
    {
        return PaymentRequestHelper.asServiceInterface(iBinder);
    }
}
