/*
 * Checked exception whose only message reports no beacon on the current route.
 */
package com.belsatra.outdoor.sdk.exception;

public class BeaconNotFoundException extends Exception {
    public BeaconNotFoundException() {
        super("No beacon found on the current route");
    }
}
