/*
 * Forwards the app's ResponseBody calls to one okhttp3.ResponseBody, so OkHttp's rules carry over:
 * the content can be read only once, through one of bytes, string, charStream, byteStream or
 * source, and the body should be closed after use.
 */
package app.bridge2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okio.BufferedSource;

import app.http.ResponseBody;

import okhttp3.MediaType;

public class ResponseBodyWrapper implements ResponseBody {

	public static ResponseBody wrap( okhttp3.ResponseBody body ) {
		return new ResponseBodyWrapper( body );
	}

	public final okhttp3.ResponseBody body;

	public ResponseBodyWrapper( okhttp3.ResponseBody body ) {
		this.body = body;
	}

	@Override public MediaType contentType() {
		return body.contentType();
	}

	/**
	 * Returns -1 when the length is unknown.
	 */
	@Override public long contentLength() {
		return body.contentLength();
	}

	@Override public byte[] bytes() throws IOException {
		return body.bytes();
	}

	@Override public String string() throws IOException {
		return body.string();
	}

	@Override public Reader charStream() {
		return body.charStream();
	}

	@Override public InputStream byteStream() {
		return body.byteStream();
	}

	@Override public BufferedSource source() {
		return body.source();
	}

	@Override public void close() {
		body.close();
	}

}
