/*
 * Adapts okhttp3.Response to the app's Response, forwarding status, headers and metadata, and
 * wrapping the body, the related responses and the originating request in this package's wrappers.
 */
package app.bridge2;

import java.io.IOException;
import java.util.List;

import okhttp3.Protocol;

import app.http.Request;
import app.http.Response;
import app.http.ResponseBody;

import okhttp3.Headers;
import okhttp3.Handshake;

public class ResponseWrapper implements Response {

	public static Response wrap( okhttp3.Response response ) {
		return new ResponseWrapper( response );
	}

	public final okhttp3.Response response;

	public ResponseWrapper( okhttp3.Response response ) {
		this.response = response;
	}

	/**
	 * Returns the response headers.
	 */
	@Override public Headers request() {
		return response.headers();
	}

	/**
	 * Each call wraps response.body() again; the two wrappers share one underlying body.
	 */
	@Override public ResponseBody body() {
		return ResponseBodyWrapper.wrap( response.body() );
	}

	@Override public int code() {
		return response.code();
	}

	@Override public boolean isSuccessful() {
		return response.isSuccessful();
	}

	/**
	 * Never returns null: a null from response.networkResponse() becomes a wrapper holding null. The same holds
	 * for cacheResponse and priorResponse.
	 */
	@Override public Response networkResponse() {
		return wrap( response.networkResponse() );
	}

	@Override public Response cacheResponse() {
		return wrap( response.cacheResponse() );
	}

	@Override public Response priorResponse() {
		return wrap( response.priorResponse() );
	}

	/**
	 * Copies up to byteCount bytes from the body without consuming them, so body() can still read
	 * the full content afterwards.
	 */
	@Override public ResponseBody peekBody(long byteCount ) throws IOException {
		return ResponseBodyWrapper.wrap( response.peekBody( byteCount ) );
	}

	@Override public Handshake handshake() {
		return response.handshake();
	}

	@Override public long sentRequestAtMillis() {
		return response.sentRequestAtMillis();
	}

	@Override public List<String> headers( String name ) {
		return response.headers( name );
	}
	@Override public String header( String name ) {
		return response.header( name );
	}
	/**
	 * Returns the request that produced this response, wrapped in a new RequestWrapper on each
	 * call.
	 */
	@Override public Request headers() {
		return RequestWrapper.wrap( response.request() );
	}
	/**
	 * Reads the length from the body, not from the Content-Length header, so -1 means the body
	 * does not know its length.
	 */
	@Override public long contentLength() {
		return response.body().contentLength();
	}
	@Override public String message() {
		return response.message();
	}

	@Override public okhttp3.CacheControl cacheControl() {
		return response.cacheControl();
	}

	/**
	 * Returns OkHttp's challenges as they are, not wrapped in ChallengeWrapper; the list is empty
	 * unless the code is 401 or 407.
	 */
	@Override public List<okhttp3.Challenge> challenges() {
		return response.challenges();
	}

	/**
	 * Closes the response body, which releases its connection.
	 */
	@Override public void close() {
		response.close();
	}

	/**
	 * Returns defaultValue when the header is absent, and the last value when there are several.
	 */
	@Override public String header( String name, String defaultValue ) {
		return response.header( name, defaultValue );
	}

	@Override public boolean isRedirect() {
		return response.isRedirect();
	}

	@Override public Protocol protocol() {
		return response.protocol();
	}

	@Override public String toString() {
		return response.toString();
	}
}
