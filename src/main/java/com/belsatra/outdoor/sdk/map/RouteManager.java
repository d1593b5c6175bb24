/*
 * Declares route fetching, which signals failure by throwing RouteRequestFailedException.
 */
package com.belsatra.outdoor.sdk.map;

import com.belsatra.outdoor.sdk.exception.RouteRequestFailedException;

public interface RouteManager {
    public void getRoute() throws RouteRequestFailedException;
}
