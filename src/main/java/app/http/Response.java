package app.http;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.Protocol;

import yz.a0_2;
import yz.z_2;

/**
 * Closeable, so close each response when done, for example with try-with-resources.
 */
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

    List<yz.j_2> challenges();

    long contentLength();

    /**
     * peekBody can throw IOException, unlike body().
     */
    ResponseBody peekBody(long byteCount) throws IOException;

    Response cacheResponse();

    Protocol protocol();

    z_2 handshake();

    yz.f_2 cacheControl();

    a0_2 request();

    long sentRequestAtMillis();

    ResponseBody body();

    Response priorResponse();
}
