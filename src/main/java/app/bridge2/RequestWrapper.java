package app.bridge2;

import java.net.URL;
import java.util.List;

import app.http.HttpUrl;
import app.http.Request;
import app.http.RequestBody2;

import yz.a0_2;
import yz.b0_2;
import yz.h0_2;
import yz.i0_2;

/**
 * Adapter over one request object. Builders and wrappers returned from here are new objects on
 * every call.
 */
public class RequestWrapper implements Request {

	public static Request wrap( h0_2 request ) {
		return new RequestWrapper( request );
	}

	public static app.http.RequestBuilder builder() {
		return new RequestBuilder();
	}

	public static class RequestBuilder implements app.http.RequestBuilder {

		public RequestBuilder() {
			this.builder = new h0_2.a_2();
		}
		/**
		 * Final, so one builder serves every build of this RequestBuilder.
		 */
		public final h0_2.a_2 builder;

		/**
		 * Starts from whatever request.h() returns for the wrapped request.
		 */
		public RequestBuilder( RequestWrapper request ) {
			this.builder = request.request.h();
		}

		@Override public app.http.RequestBuilder url( String url ) {
			builder.q( url );
			return this;
		}
		/**
		 * Passes username(), which for UrlWrapper is the wrapped url object itself.
		 */
		@Override public app.http.RequestBuilder url( HttpUrl url ) {
			builder.s( url.username() );
			return this;
		}
		@Override public app.http.RequestBuilder url( URL url ) {
			builder.r( url );
			return this;
		}

		/**
		 * Forwards to the same builder.s call as url(HttpUrl); only the argument type differs.
		 */
		@Override public app.http.RequestBuilder headers( b0_2 headers ) {
			builder.s( headers );
			return this;
		}
		@Override public app.http.RequestBuilder removeHeader() {
			builder.g();
			return this;
		}
		@Override public app.http.RequestBuilder removeHeader( String name ) {
			builder.n( name );
			return this;
		}
		@Override public app.http.RequestBuilder headers( a0_2 headers ) {
			builder.i( headers );
			return this;
		}

		@Override public app.http.RequestBuilder cacheControl( yz.f_2 cacheControl ) {
			builder.c( cacheControl );
			return this;
		}

		@Override public app.http.RequestBuilder get() {
			builder.f();
			return this;
		}

		@Override public app.http.RequestBuilder get2() {
			builder.d();
			return this;
		}

		/**
		 * RequestBody2 overloads unwrap with toRequestBody first, so a null body throws
		 * NullPointerException before the builder is touched.
		 */
		@Override public app.http.RequestBuilder head( RequestBody2 body ) {
			builder.e( body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder head( i0_2 body ) {
			builder.e( body );
			return this;
		}

		@Override public app.http.RequestBuilder delete( RequestBody2 body ) {
			builder.l( body.toRequestBody() );
			return this;
		}

		/**
		 * post(RequestBody2) and put(i0_2) both forward to builder.k. delete and options both use
		 * builder.l, and patch and body both use builder.m.
		 */
		@Override public app.http.RequestBuilder post( RequestBody2 body ) {
			builder.k( body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder options( i0_2 body ) {
			builder.l( body );
			return this;
		}

		@Override public app.http.RequestBuilder put( i0_2 body ) {
			builder.k( body );
			return this;
		}

		@Override public app.http.RequestBuilder patch( RequestBody2 body ) {
			builder.m( body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder method( String method, RequestBody2 body ) {
			builder.j( method, body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder method( String method, i0_2 body ) {
			builder.j( method, body );
			return this;
		}

		@Override public app.http.RequestBuilder body( i0_2 body ) {
			builder.m( body );
			return this;
		}

		@Override public app.http.RequestBuilder setHeader( String name, String value ) {
			builder.h( name, value );
			return this;
		}
		@Override public app.http.RequestBuilder addHeader( String name, String value ) {
			builder.a( name, value );
			return this;
		}

		/**
		 * Each call runs builder.b() once and wraps that result in a new RequestWrapper.
		 */
		@Override public Request build() {
			return new RequestWrapper( this );
		}

		@Override public app.http.RequestBuilder tag2( Object tag ) {
			builder.p( tag );
			return this;
		}

	}

	public h0_2 request;

	public RequestWrapper( h0_2 request ) {
		this.request = request;
	}

	public RequestWrapper( RequestBuilder builder ) {
		this.request = builder.builder.b();
	}

	@Override public String method() {
		return request.g();
	}

	@Override public a0_2 url() {
		return request.e();
	}

	@Override public yz.f_2 headers() {
		return request.b();
	}
	@Override public RequestBuilder toBuilder() {
		return new RequestBuilder( this );
	}

	/**
	 * Returns the whole wrapped request, not a body. ClientWrapper.newCall depends on this.
	 */
	@Override public h0_2 body() {
		return request;
	}

	/**
	 * Wraps request.k() in a new UrlWrapper on every call.
	 */
	@Override public HttpUrl tags() {
		return UrlWrapper.wrap( request.k() );
	}

	@Override public List<String> headers( String name ) {
		return request.d( name );
	}
	@Override public String header( String name ) {
		return request.c( name );
	}

	@Override public boolean isHttps() {
		return request.f();
	}

	/**
	 * Counting only works if request.a() is a ProgressRequestBody; otherwise setProgressListener
	 * on the result never fires.
	 */
	@Override public RequestBody2 newBuilder() {
		return ProgressBody.wrap( request.a() );
	}

	@Override public String toString() {
		return request.toString();
	}

	@Override public Object tag() {
		return request.i();
	}

}
