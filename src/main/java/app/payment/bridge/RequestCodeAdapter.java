/*
 * Implements PartnerRequest.c_2 for a fixed integer request code. The code is set once at
 * construction, and each call of a forwards it, with the service and request, to payment.c_2.L.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class RequestCodeAdapter implements PartnerRequest.c_2
{
    public final int requestCode;

    public RequestCodeAdapter(int requestCode)
    {
        this.requestCode = requestCode;
    }

    public static PartnerRequest.c_2 create(int requestCode)
    {
        return new RequestCodeAdapter(requestCode);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        com.samsung.android.sdk.samsungpay.v2.payment.c_2.L(this.requestCode, service, request);
    }
}
