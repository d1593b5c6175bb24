/*
 * Adapts an f_2 service object to the PartnerRequest.c_2 callback for the in-app path. a forwards
 * the connected IInterface and the request, together with the service fixed at construction, to
 * the static f_2.x.
 */
package app.samsungpay;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class InAppServiceCaller implements PartnerRequest.c_2 {

    public final com.samsung.android.sdk.samsungpay.v2.f_2 service;

    public InAppServiceCaller(com.samsung.android.sdk.samsungpay.v2.f_2 service) {
        this.service = service;
    }

    public static PartnerRequest.c_2 of(com.samsung.android.sdk.samsungpay.v2.f_2 SamsungPayService) {
        return new InAppServiceCaller(SamsungPayService);
    }

    @Override
    public void a(IInterface iInterface, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        com.samsung.android.sdk.samsungpay.v2.f_2.x(service, iInterface, request);
    }
}
