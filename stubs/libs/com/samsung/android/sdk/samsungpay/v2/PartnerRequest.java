package com.samsung.android.sdk.samsungpay.v2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Samsung Pay SDK v2 request (the SDK is a jar no registry serves): an id
 * ({@link #b}), the call to make on the bound service ({@link c_2}) and where its errors go
 * ({@link b_2}). The payment service itself is not rebuilt.
 */
public class PartnerRequest {
    /** Error callback: error kind, code and data. */
    public interface b_2 {
        void a(ErrorType errorType, int errorCode, Bundle errorData);
    }

    /** The call this request makes on the bound service interface. */
    public interface c_2 {
        void a(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException;
    }

    /** Code given with ErrorType.SERVICE_UNAVAILABLE when the payment app is missing. */
    public static final int ERROR_SPAY_APP_NOT_FOUND = -1;

    public int b;
    public final c_2 call;
    public final b_2 onError;

    public PartnerRequest(int id, c_2 call, b_2 onError) {
        this.b = id;
        this.call = call;
        this.onError = onError;
    }

    /**
     * The service side of every call: the payment service is not rebuilt, so with no bound service
     * the payment app is missing, and a bound one cannot be spoken to.
     */
    public static void serviceCall(IInterface service) throws PackageManager.NameNotFoundException, RemoteException {
        if (service == null)
            throw new PackageManager.NameNotFoundException("com.samsung.android.spay");
        throw new RemoteException("payment service not rebuilt");
    }

    /** Reports an error to the request's error callback. */
    public static void g(PartnerRequest request, ErrorType errorType, int errorCode, Bundle errorData) {
        if (request.onError != null)
            request.onError.a(errorType, errorCode, errorData);
    }

    /** Runs the request on the connected service; a missing payment app or a dead binder becomes an error. */
    public static void h(PartnerRequest request, h_2 service) {
        try {
            request.call.a(service.a(), request);
        } catch (PackageManager.NameNotFoundException e) {
            g(request, ErrorType.SERVICE_UNAVAILABLE, ERROR_SPAY_APP_NOT_FOUND, null);
        } catch (RemoteException e) {
            g(request, ErrorType.SERVICE_UNAVAILABLE, ERROR_SPAY_APP_NOT_FOUND, null);
        }
    }
}
