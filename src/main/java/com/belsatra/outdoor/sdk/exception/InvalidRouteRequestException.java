/*
 * Checked exception with a fixed message marking a route request invalid.
 */
package com.belsatra.outdoor.sdk.exception;

public class InvalidRouteRequestException extends Exception {
    public InvalidRouteRequestException() {
        super("Invalid route request");
    }
}
