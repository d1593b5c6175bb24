package app.http;

import java.net.URL;

import yz.a0_2;
import yz.b0_2;
import yz.f_2;
import yz.i0_2;

/**
 * Every setter returns a RequestBuilder so calls can chain, and build finishes with a Request.
 */
public interface RequestBuilder {

    RequestBuilder url(URL url);

    RequestBuilder removeHeader();

    RequestBuilder setHeader(String name, String value);

    RequestBuilder addHeader(String name, String value);

    RequestBuilder headers(a0_2 headers);

    RequestBuilder headers(b0_2 headers);

    RequestBuilder cacheControl(f_2 cacheControl);

    RequestBuilder get();

    RequestBuilder get2();

    RequestBuilder head(i0_2 payload);

    /**
     * post and delete take a RequestBody2, while head, put, patch and options take the other
     * payload type.
     */
    RequestBuilder post(RequestBody2 payload);

    RequestBuilder delete(RequestBody2 payload);

    RequestBuilder put(i0_2 payload);

    RequestBuilder patch(i0_2 payload);

    RequestBuilder options(i0_2 payload);

    RequestBuilder addBody(RequestBody2 payload);

    RequestBuilder body(RequestBody2 payload);

    RequestBuilder path(String value);

    /**
     * The target URL can be given as a URL, a String or an HttpUrl.
     */
    RequestBuilder url(String value);

    RequestBuilder url(HttpUrl value);

    RequestBuilder method(String method, i0_2 payload);

    RequestBuilder method3(String method, RequestBody2 payload);

    RequestBuilder tag2(Object value);

    Request build();
}
