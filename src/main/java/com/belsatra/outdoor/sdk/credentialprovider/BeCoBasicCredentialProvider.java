package com.belsatra.outdoor.sdk.credentialprovider;

import java.util.Map;

/**
 * Supplies the headers each API request sends to authenticate.
 */
public interface BeCoBasicCredentialProvider {

    /**
     * Returns a map of HTTP headers to be passed with API requests.
     *
     * @return map of HTTP headers
     */
    Map<String, String> getAuthorizationHeaders();

}
