package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for play-services-wallet's PaymentsClient (Google Pay), which no registry here serves.
 * Google Pay is a billing service and is not rebuilt: the client keeps its activity and options,
 * and its payment sheet is replaced by handing back the request's payment data with a fresh
 * opaque token. A token pays nothing by itself: the backend's billing stand-in answers it as
 * unpaid unless a test has set that payment as made.
 */
public class PaymentsClient {
    private final Activity activity;
    private final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public Wallet.WalletOptions getOptions() {
        return this.options;
    }

    /** The payment data the sheet would hand back for [request]: its card, with a new token. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forResult(PaymentData.withToken(request, "gpay-" + UUID.randomUUID()));
    }
}
