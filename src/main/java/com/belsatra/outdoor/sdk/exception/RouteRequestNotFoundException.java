/*
 * Checked exception with a fixed message asking for a route request first.
 */
package com.belsatra.outdoor.sdk.exception;

public class RouteRequestNotFoundException extends Exception {
    public RouteRequestNotFoundException() {
        super("Create a Route Request to start navigation");
    }
}
