package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

/**
 * Stand-in for the Samsung Pay SDK v2 payment manager's calls (the SDK is a jar no registry
 * serves): payment-info (J), request-code (L) and sheet (O) calls on the bound service, and the
 * error sinks K, M, P that log what they get. The payment service is not rebuilt, so the calls fail
 * as {@link PartnerRequest#serviceCall} says.
 */
public final class c_2 {
    static final String TAG = "SPAYSDK:PaymentManager";

    private c_2() {
    }

    public static void J(PaymentInfo.c_2 callback, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        PartnerRequest.serviceCall(service);
    }

    public static void L(int requestCode, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        PartnerRequest.serviceCall(service);
    }

    public static void O(com.samsung.android.sdk.samsungpay.v2.payment.sheet.c_2 sheet, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException {
        PartnerRequest.serviceCall(service);
    }

    public static void K(ErrorType errorType, int errorCode, Bundle errorData) {
        Log.e(TAG, "K: " + errorType + " " + errorCode);
    }

    public static void M(ErrorType errorType, int errorCode, Bundle errorData) {
        Log.e(TAG, "M: " + errorType + " " + errorCode);
    }

    public static void P(ErrorType errorType, int errorCode, Bundle errorData) {
        Log.e(TAG, "P: " + errorType + " " + errorCode);
    }
}
