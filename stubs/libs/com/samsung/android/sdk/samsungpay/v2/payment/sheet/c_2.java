package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

/**
 * Stand-in for the Samsung Pay SDK v2 payment sheet callback (the SDK is a jar no registry
 * serves). The app's copies only hand it on, so it declares nothing.
 */
public interface c_2 {
}
