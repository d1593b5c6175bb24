package app.http;

import java.nio.charset.Charset;

import yz.d0_2;

public interface Body {

    String type();

    String mediaType();

    Charset charset();

    /**
     * Takes a fallback charset, unlike the no-argument charset().
     */
    Charset charset(Charset defaultValue);

    d0_2 contentType();
}
