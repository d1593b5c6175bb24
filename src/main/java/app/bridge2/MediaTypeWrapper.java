/*
 * Wraps an okhttp3.MediaType as the app's Body type, forwarding its parts and using the wrapped
 * media type for equality, hashing and text form.
 */
package app.bridge2;

import java.nio.charset.Charset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.Body;

import okhttp3.MediaType;

public class MediaTypeWrapper implements Body {

	/**
	 * Returns null instead of throwing when MediaType.parse rejects the string.
	 */
	public static MediaTypeWrapper parse( @NonNull String contentType ) {
		return wrapOrNull( MediaType.parse( contentType ) );
	}

	public static MediaTypeWrapper wrapOrNull( @Nullable MediaType mediaType ) {
		return mediaType == null ? null : new MediaTypeWrapper( mediaType );
	}

	public final MediaType mediaType;

	public MediaTypeWrapper( MediaType mediaType ) {
		this.mediaType = mediaType;
	}

	@Override public MediaType contentType() {
		return mediaType;
	}

	@Override public String type() {
		return mediaType.type();
	}
	/**
	 * Returns the subtype: for "application/json; charset=utf-8", type() gives "application" and
	 * this method gives "json".
	 */
	@Override public String mediaType() {
		return mediaType.subtype();
	}

	@Override public Charset charset() {
		return mediaType.charset();
	}
	/**
	 * Returns alt when the type has no charset parameter.
	 */
	@Override public Charset charset( Charset alt ) {
		return mediaType.charset( alt );
	}

	@Override public boolean equals( Object o ) {
		return o instanceof Body
				&& mediaType.equals( ( (Body) o ).contentType() );
	}

	@Override public int hashCode() {
		return mediaType.hashCode();
	}

	@Override public String toString() {
		return mediaType.toString();
	}

}
