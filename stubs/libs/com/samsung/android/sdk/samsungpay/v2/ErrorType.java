package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for the Samsung Pay SDK v2 error kind (the SDK is a jar no registry serves): the kind
 * of error that a PartnerRequest's error callback receives. The app's copies only pass it on.
 */
public enum ErrorType {
    /** The payment app or its service is not on the device. */
    SERVICE_UNAVAILABLE
}
