/*
 * Checked exception with a fixed message reporting that site data is unset.
 */
package com.belsatra.outdoor.sdk.exception;

public class SiteNotSetException extends Exception {
    public SiteNotSetException() {
        super("Site data not set");
    }
}
