package app.bridge2;

import java.io.IOException;
import java.util.List;

import okhttp3.Protocol;

import app.http.Request;
import app.http.Response;
import app.http.ResponseBody;

import yz.a0_2;
import yz.j0_2;
import yz.z_2;

/**
 * Each accessor returns a new wrapper; nothing is cached, so repeated calls give distinct objects.
 */
public class ResponseWrapper implements Response {

	public static Response wrap( j0_2 response ) {
		return new ResponseWrapper( response );
	}

	public final j0_2 response;

	public ResponseWrapper( j0_2 response ) {
		this.response = response;
	}

	@Override public a0_2 request() {
		return response.T();
	}

	/**
	 * Each call wraps response.a() again; the two wrappers share one underlying body.
	 */
	@Override public ResponseBody body() {
		return ResponseBodyWrapper.wrap( response.a() );
	}

	@Override public int code() {
		return response.Z();
	}

	@Override public boolean isSuccessful() {
		return response.U1();
	}

	/**
	 * Never returns null: a null from response.c() becomes a wrapper holding null. The same holds
	 * for cacheResponse and priorResponse.
	 */
	@Override public Response networkResponse() {
		return wrap( response.c() );
	}

	@Override public Response cacheResponse() {
		return wrap( response.b() );
	}

	@Override public Response priorResponse() {
		return wrap( response.f() );
	}

	/**
	 * byteCount passes through unchecked.
	 */
	@Override public ResponseBody peekBody(long byteCount ) throws IOException {
		return ResponseBodyWrapper.wrap( response.e( byteCount ) );
	}

	@Override public z_2 handshake() {
		return response.H();
	}

	@Override public long sentRequestAtMillis() {
		return response.J1();
	}

	@Override public List<String> headers( String name ) {
		return response.N( name );
	}
	@Override public String header( String name ) {
		return response.k( name );
	}
	@Override public Request headers() {
		return RequestWrapper.wrap( response.g() );
	}
	@Override public long contentLength() {
		return response.G2();
	}
	@Override public String message() {
		return response.message();
	}

	@Override public yz.f_2 cacheControl() {
		return response.P();
	}

	@Override public List<yz.j_2> challenges() {
		return response.I3();
	}

	/**
	 * Delegates to the wrapped response.
	 */
	@Override public void close() {
		response.close();
	}

	@Override public String header( String name, String defaultValue ) {
		return response.L( name, defaultValue );
	}

	@Override public boolean isRedirect() {
		return response.isRedirect();
	}

	@Override public Protocol protocol() {
		return response.y();
	}

	@Override public String toString() {
		return response.toString();
	}
}
