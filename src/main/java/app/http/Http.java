/*
 * Static entry points that hand out this package's builders and bodies, so callers never name the
 * app.bridge2 classes behind them. Each method only delegates: builders come from UrlWrapper,
 * HeadersFactory, RequestWrapper and ClientWrapper, media types from MediaTypeWrapper, and request
 * bodies from ProgressBody.
 */
package app.http;

import java.io.File;

import okio.ByteString;

import androidx.annotation.Nullable;

import app.bridge2.ClientWrapper;
import app.bridge2.HeadersFactory;
import app.bridge2.MediaTypeWrapper;
import app.bridge2.ProgressBody;
import app.bridge2.RequestWrapper;
import app.bridge2.UrlWrapper;

public class Http {

    public static HttpUrlBuilder newHeadersBuilder() {
        return new UrlWrapper.UrlBuilder();
    }

    /**
     * Parses a media-type string into a Body; it is annotated Nullable, so callers must handle a
     * null result.
     */
    @Nullable
    public static Body newRequestBuilder(String mediaType) {
        return MediaTypeWrapper.parse(mediaType);
    }

    public static BodyBuilder newBodyBuilder() {
        return new HeadersFactory.HeadersBuilder();
    }

    public static RequestBuilder newResponseBuilder() {
        return RequestWrapper.builder();
    }

    public static ClientBuilder newClientBuilder() {
        return ClientWrapper.builder();
    }

    public static RequestBody2 createBody(Body contentType, File source) {
        return ProgressBody.fromFile(contentType, source);
    }

    public static RequestBody2 createBody(Body contentType, String source) {
        return ProgressBody.fromString(contentType, source);
    }

    public static RequestBody2 createBody(Body contentType, ByteString source) {
        return ProgressBody.fromByteString(contentType, source);
    }

    /**
     * Wraps size bytes of content starting at pos, e.g. pos 4 and size 10 cover indices 4 through
     * 13.
     */
    public static RequestBody2 createBody(Body contentType, byte[] content, int pos, int size) {
        return ProgressBody.fromByteRange(contentType, content, pos, size);
    }
}
