/*
 * Fluent builder for a Request: set the URL from a String, URL or HttpUrl, add, set or remove
 * headers, pick a method with or without a payload, attach cache control and a tag, then call
 * build(). Payloads come in two types, okhttp3.RequestBody and this package's RequestBody2, and
 * which one each method accepts differs from method to method.
 */
package app.http;

import java.net.URL;

import okhttp3.Headers;
import okhttp3.CacheControl;
import okhttp3.RequestBody;

public interface RequestBuilder {

    RequestBuilder url(URL url);

    RequestBuilder removeHeader();

    RequestBuilder setHeader(String name, String value);

    RequestBuilder addHeader(String name, String value);

    RequestBuilder headers(Headers headers);

    RequestBuilder headers(okhttp3.HttpUrl headers);

    RequestBuilder cacheControl(CacheControl cacheControl);

    RequestBuilder get();

    RequestBuilder get2();

    RequestBuilder head(RequestBody payload);

    /**
     * post, delete and patch take a RequestBody2, put, body and options the other payload type;
     * head and method take either.
     */
    RequestBuilder post(RequestBody2 payload);

    RequestBuilder delete(RequestBody2 payload);

    RequestBuilder put(RequestBody payload);

    RequestBuilder body(RequestBody payload);

    RequestBuilder options(RequestBody payload);

    RequestBuilder head(RequestBody2 payload);

    RequestBuilder patch(RequestBody2 payload);

    RequestBuilder removeHeader(String value);

    RequestBuilder url(String value);

    RequestBuilder url(HttpUrl value);

    /**
     * method() pairs an arbitrary method name with a payload of either type.
     */
    RequestBuilder method(String method, RequestBody payload);

    RequestBuilder method(String method, RequestBody2 payload);

    RequestBuilder tag2(Object value);

    Request build();
}
