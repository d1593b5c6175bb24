/*
 * Callback for a finished load or a failure with an error code.
 */
package com.belsatra.outdoor.sdk.map;

public interface BEValidateCallback {


    void onLoadFinished();
    void onError(BEErrorCode errorCode);
}
