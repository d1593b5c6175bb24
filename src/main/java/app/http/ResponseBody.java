package app.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import yz.d0_2;

/**
 * Closeable; close it after reading through any of its accessors.
 */
public interface ResponseBody extends Closeable{

    d0_2 contentType();

    long contentLength();

    InputStream byteStream();

    String string() throws IOException;

    okio.e_2 source();

    byte[] bytes() throws IOException;

    Reader charStream();
}
