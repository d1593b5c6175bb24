/*
 * Named backends, each holding its platform API base URL in a public final field.
 */
package com.belsatra.outdoor.sdk.config;

public enum BCEnvironment {

    PRODUCTION("https://api.venue.example/api/v1/"),
    STAGING("https://staging.venue.example/api/v1/");

    public final String platformApiEndpoint;

    BCEnvironment(String platformApiEndpoint) {
        this.platformApiEndpoint = platformApiEndpoint;
    }
}
