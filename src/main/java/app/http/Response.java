/*
 * HTTP response view: status, headers, body and metadata such as protocol, TLS handshake and send
 * time, plus linked network, cache and prior responses. It extends Closeable, so it fits
 * try-with-resources.
 */
package app.http;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.Protocol;

import okhttp3.Headers;
import okhttp3.Handshake;

public interface Response extends Closeable {

    boolean isSuccessful();

    int code();

    String message();

    Request headers();

    Response networkResponse();

    boolean isRedirect();

    String header(String name);

    List<String> headers(String name);

    String header(String name, String defaultValue);

    List<okhttp3.Challenge> challenges();

    long contentLength();

    ResponseBody peekBody(long byteCount) throws IOException;

    Response cacheResponse();

    Protocol protocol();

    Handshake handshake();

    okhttp3.CacheControl cacheControl();

    Headers request();

    long sentRequestAtMillis();

    ResponseBody body();

    Response priorResponse();
}
