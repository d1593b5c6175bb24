/*
 * Lazily builds one shared Retrofit client for ApiRestInterface and the Gson used to map its JSON.
 * init reads credential headers, the environment endpoint and the device time zone once. It then
 * installs an interceptor that adds these headers to every request, and replaces both static
 * fields. getClient and getGson call init only while the interface is still null, so configuration
 * changes after that take effect only if init is called again.
 */
package com.belsatra.outdoor.sdk.network;

import com.belsatra.outdoor.sdk.config.BEConfig;
import com.belsatra.outdoor.sdk.credentialprovider.BeCoCredentialProvider;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API class for connecting to server
 * getClient() : gives the instance to this class
 * init() : initializes the client instance
 */

public class BEApi {

    /**
     * Applies to connecting only; read and write timeouts keep OkHttp's defaults.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 15;
    private static Gson sGson;
    private static final String TAG = "LocationApi";
    private static ApiRestInterface sInterface;


    public static ApiRestInterface getClient() {
        if (sInterface == null) {
            init();
        }
        return sInterface;
    }

    /**
     * Checks sInterface rather than sGson because init assigns both together.
     */
    public static Gson getGson() {
        if (sInterface == null) {
            init();
        }
        return sGson;
    }

    /**
     * getAuthorizationHeaders is called once here, and the interceptor reuses that captured map on
     * each request.
     */
    public static void init() {
        BeCoCredentialProvider beCoCredentialProvider = BEConfig.getInstance().getBeCoCredentialProvider();
        Map<String, String> headers = null;
        if (beCoCredentialProvider != null) {
            headers = beCoCredentialProvider.getAuthorizationHeaders();
        }

        // GSON configuration
        sGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        final BEConfig instance = BEConfig.getInstance();
        final String url = BEConfig.hostUrl(instance.getEnvironment().platformApiEndpoint);
        // Time zone captured at init, so a later device zone change is not sent until init runs
        // again.
        final String timeZoneName = TimeZone.getDefault().getID();
        final String userAgent = instance.getUserAgent();
        final Map<String, String> finalHeaders = headers;
        // OkHttp client configuration
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);

        // addHeader appends, so a header already present on the request is sent twice. Device ID
        // is read on every request, unlike the values captured above.
        clientBuilder.addInterceptor(chain -> {
            Request.Builder newRequest = chain.request().newBuilder();

            newRequest.addHeader("Time-Zone", timeZoneName);
            newRequest.addHeader("Content-Type", "application/json");
            newRequest.addHeader("x-client-device", "android");
            newRequest.addHeader("x-device-id", instance.getDeviceId());

            if (finalHeaders != null) {
                for (Map.Entry<String, String> header : finalHeaders.entrySet()) {
                    newRequest.addHeader(header.getKey(), header.getValue());
                }
            }
            return chain.proceed(newRequest.build());
        });

        // The Retrofit instance built from this client sends every call through the interceptor
        // and parses responses with sGson.
        final OkHttpClient client = clientBuilder.build();

        // Creates Retrofit instance for communicating with server
        sInterface = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(sGson))
                .client(client)
                .build()
                .create(ApiRestInterface.class);
    }
}
