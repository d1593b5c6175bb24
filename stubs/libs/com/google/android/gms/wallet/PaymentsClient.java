package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * Stand-in for play-services-wallet's PaymentsClient (Google Pay), which no registry here serves.
 * Google Pay is a billing service and is not rebuilt: the client keeps its activity and options and
 * offers no payment call, so no payment is ever made through it.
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
}
