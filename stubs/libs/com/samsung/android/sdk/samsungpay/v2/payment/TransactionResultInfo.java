package com.samsung.android.sdk.samsungpay.v2.payment;

/**
 * Stand-in for the Samsung Pay SDK v2 transaction result (the SDK is a jar no registry serves).
 * The app's copies only hand it on, so it holds nothing.
 */
public class TransactionResultInfo {
}
