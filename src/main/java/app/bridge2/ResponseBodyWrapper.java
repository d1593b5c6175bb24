package app.bridge2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import okio.BufferedSource;

import app.http.ResponseBody;

import yz.d0_2;
import yz.k0_2;

/**
 * Each method delegates to the wrapped body directly. No stream, reader or source is copied or
 * cached here.
 */
public class ResponseBodyWrapper implements ResponseBody {

	public static ResponseBody wrap( k0_2 body ) {
		return new ResponseBodyWrapper( body );
	}

	public final k0_2 body;

	public ResponseBodyWrapper( k0_2 body ) {
		this.body = body;
	}

	@Override public d0_2 type() {
		return body.D();
	}

	@Override public long contentLength() {
		return body.Q();
	}

	@Override public byte[] bytes() throws IOException {
		return body.r4();
	}

	@Override public String string() throws IOException {
		return body.l3();
	}

	@Override public Reader charStream() {
		return body.Q1();
	}

	@Override public InputStream byteStream() {
		return body.O2();
	}

	@Override public BufferedSource source() {
		return body.source();
	}

	/**
	 * Closes the wrapped body; nothing else is released here.
	 */
	@Override public void close() {
		body.close();
	}

}
