package app.http;

import java.util.List;

import yz.a0_2;
import yz.f_2;
import yz.h0_2;

/**
 * toBuilder returns a RequestBuilder, while newBuilder returns a RequestBody2.
 */
public interface Request {

    HttpUrl tags();

    Object tag();

    a0_2 url();

    String method();

    RequestBuilder toBuilder();

    String header(String name);

    List<String> headers(String name);

    h0_2 body();

    boolean isHttps();

    RequestBody2 newBuilder();

    f_2 cacheControl();
}
