/*
 * Implements PartnerRequest.c_2 around a payment.sheet.c_2 object. The object is fixed at
 * construction, and each call of a passes it, with the service interface and the request, to
 * payment.c_2.O, letting that method's exceptions propagate.
 */
package app.payment.bridge;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class SheetRequestAdapter implements PartnerRequest.c_2
{
    public final com.samsung.android.sdk.samsungpay.v2.payment.sheet.c_2 sheet;

    public SheetRequestAdapter(com.samsung.android.sdk.samsungpay.v2.payment.sheet.c_2 sheet)
    {
        this.sheet = sheet;
    }

    public static PartnerRequest.c_2 create(com.samsung.android.sdk.samsungpay.v2.payment.sheet.c_2 sheet)
    {
        return new SheetRequestAdapter(sheet);
    }

    @Override
    public void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        com.samsung.android.sdk.samsungpay.v2.payment.c_2.O(this.sheet, service, request);
    }
}
