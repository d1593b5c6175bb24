package app.payment.bridge;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.ErrorType;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.payment.TransactionResultInfo;

/**
 * The payment side's request steps that the bridge adapters call: running a request on the bound
 * service, handing its errors to the callback or state that waits for them, and closing the
 * activity that started it. The payment service is not rebuilt: service calls fail as
 * PartnerRequest.serviceCall (the SDK stand-in) says.
 */
public class PaymentRequestHelper
{
    /** A call on the bound service. */
    public interface RequestExecutor
    {
        void execute(IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException;
    }

    /** Turns a payment-info answer into the result; only handed on here. */
    public interface ResultTransformer
    {
    }

    /** Receives a transaction-result answer; only handed on here. */
    public interface ResultHandler
    {
    }

    /** Closes the activity, without its exit animation unless animate. */
    public static void handleActivity(Activity activity, boolean animate)
    {
        activity.finish();
        if (!animate)
            activity.overridePendingTransition(0, 0);
    }

    public static void runExecutorRequest(PaymentRequestHelper helper, RequestExecutor executor, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        executor.execute(service, request);
    }

    public static void runStateRequest(PaymentRequestHelper helper, RequestState state, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        PartnerRequest.serviceCall(service);
    }

    public static void runInfoRequest(PaymentRequestHelper helper, PaymentRequestInfo info, ResultTransformer transformer, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        PartnerRequest.serviceCall(service);
    }

    public static void runTransactionResultRequest(PaymentRequestHelper helper, TransactionResultInfo result, ResultHandler handler, IInterface service, PartnerRequest request) throws PackageManager.NameNotFoundException, RemoteException
    {
        PartnerRequest.serviceCall(service);
    }

    public static IInterface asServiceInterface(IBinder binder)
    {
        return com.samsung.android.sdk.samsungpay.v2.b_2.a_2.E(binder);
    }

    public static void handleResultCallbackError(ResultCallback callback, ErrorType errorType, int errorCode, Bundle errorData)
    {
        callback.onStatus(errorCode, errorData);
    }

    public static void handleCallbackError(PaymentCallback callback, ErrorType errorType, int errorCode, Bundle errorData)
    {
        callback.onFailure(errorCode, errorData);
    }

    public static void handleStateError(RequestState state, ErrorType errorType, int errorCode, Bundle errorData)
    {
        state.fail(errorType, errorCode, errorData);
    }

    public static void handleStateRequestError(RequestState state, ErrorType errorType, int errorCode, Bundle errorData)
    {
        state.fail(errorType, errorCode, errorData);
    }
}
