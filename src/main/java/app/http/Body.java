/*
 * A media type view exposing its parts, its charset (with a fallback) and its okhttp3 MediaType
 * equivalent.
 */
package app.http;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public interface Body {

    String type();

    String mediaType();

    Charset charset();

    Charset charset(Charset defaultValue);

    MediaType contentType();
}
