/*
 * Checked exception with a fixed message: creating a navigation route failed.
 */
package com.belsatra.outdoor.sdk.exception;

public class RouteRequestFailedException extends Exception {
    public RouteRequestFailedException() {
        super("Failed to create a route to start navigation");
    }
}
