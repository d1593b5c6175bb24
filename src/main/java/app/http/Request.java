/*
 * Read-only HTTP request view exposing method, URL, headers, tag, cache control, the wrapped
 * okhttp3.Request and an HTTPS flag; toBuilder returns a RequestBuilder.
 */
package app.http;

import java.util.List;

import okhttp3.Headers;
import okhttp3.CacheControl;

public interface Request {

    HttpUrl tags();

    Object tag();

    Headers url();

    String method();

    RequestBuilder toBuilder();

    String header(String name);

    List<String> headers(String name);

    okhttp3.Request body();

    boolean isHttps();

    RequestBody2 newBuilder();

    CacheControl cacheControl();
}
