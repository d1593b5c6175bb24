package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.samsungpay.PaymentStatusCallback;

/**
 * Stand-in for the Samsung Pay SDK v2 service client (the SDK is a jar no registry serves): its
 * calls on the common (u), in-app (x) and MST (t) services, and the error hand-off to a
 * PaymentStatusCallback (v). The payment service is not rebuilt: a call first checks that the
 * payment app is installed, then fails as {@link PartnerRequest#serviceCall} says.
 */
public class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    static void call(f_2 client, IInterface service) throws PackageManager.NameNotFoundException, RemoteException {
        client.context.getPackageManager().getPackageInfo("com.samsung.android.spay", 0);
        PartnerRequest.serviceCall(service);
    }

    public static void t(f_2 client, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        call(client, service);
    }

    public static void u(f_2 client, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        call(client, service);
    }

    public static void x(f_2 client, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        call(client, service);
    }

    public static void v(PaymentStatusCallback callback, ErrorType errorType, int errorCode, Bundle errorData) {
        callback.onFail(errorCode, errorData);
    }
}
