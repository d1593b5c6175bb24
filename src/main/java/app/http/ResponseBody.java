/*
 * Response payload readable as a stream, reader, buffered source, bytes or string; it is
 * Closeable, and bytes and string may throw IOException.
 */
package app.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okhttp3.MediaType;

public interface ResponseBody extends Closeable{

    MediaType contentType();

    long contentLength();

    InputStream byteStream();

    String string() throws IOException;

    okio.BufferedSource source();

    byte[] bytes() throws IOException;

    Reader charStream();
}
