/*
 * Holds one usage token and exposes it both as a request header and inside the licence
 * configuration URL.
 */
package com.belsatra.outdoor.sdk.credentialprovider;

import com.belsatra.outdoor.sdk.config.BEConfig;

import java.util.HashMap;
import java.util.Map;

public class BeCoCredentialProvider implements BeCoBasicCredentialProvider{

    private static final String TAG = BeCoCredentialProvider.class.getSimpleName();
    private static final String HTTP_TOKEN = "BeCo-UserToken";

    private String usageToken;

    public BeCoCredentialProvider(String usageToken) {
        this.usageToken = usageToken;
    }

    @Override
    public Map<String, String> getAuthorizationHeaders() {
        // A new map is built on each call, with the token as the only entry under BeCo-UserToken.
        Map<String, String> headers = new HashMap<>();
        headers.put(HTTP_TOKEN, this.usageToken);
        return headers;
    }

    public String getLicenceUrl() {
        // The token becomes the JSON file name, and hostUrl may point the whole URL at another
        // backend.
        return BEConfig.hostUrl("https://config.sdk.example/configuration/" + this.usageToken + ".json");
    }
}
