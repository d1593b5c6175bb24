package app.bridge2;

import java.nio.charset.Charset;

import u.n0_2;
import u.p0_2;

import app.http.Body;

import yz.d0_2;

/**
 * Wraps a single object; every accessor delegates to it.
 */
public class MediaTypeWrapper implements Body {

	/**
	 * A null parse result becomes a null return instead of a wrapper.
	 */
	public static MediaTypeWrapper parse( @n0_2 String contentType ) {
		return wrapOrNull( d0_2.d( contentType ) );
	}

	public static MediaTypeWrapper wrapOrNull( @p0_2 d0_2 mediaType ) {
		return mediaType == null ? null : new MediaTypeWrapper( mediaType );
	}

	public final d0_2 mediaType;

	public MediaTypeWrapper( d0_2 mediaType ) {
		this.mediaType = mediaType;
	}

	@Override public d0_2 contentType() {
		return mediaType;
	}

	@Override public String type() {
		return mediaType.f();
	}
	@Override public String mediaType() {
		return mediaType.e();
	}

	@Override public Charset charset() {
		return mediaType.a();
	}
	@Override public Charset charset( Charset alt ) {
		return mediaType.b( alt );
	}

	/**
	 * The other side's contentType() is compared with the wrapped value. Here contentType()
	 * returns that same object, and hashCode uses it too, keeping equals and hashCode consistent.
	 */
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
