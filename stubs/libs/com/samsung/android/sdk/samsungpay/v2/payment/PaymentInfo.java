package com.samsung.android.sdk.samsungpay.v2.payment;

/**
 * Stand-in for the Samsung Pay SDK v2 payment info (the SDK is a jar no registry serves). The
 * app's copies only hand its nested callback type on, so nothing else is here.
 */
public class PaymentInfo {
    /** Payment-info callback; the copies only pass it on. */
    public interface c_2 {
    }
}
