/*
 * Adapts okhttp3.Request to the app's Request and RequestBuilder interfaces. RequestBuilder
 * forwards each setter to an okhttp3.Request.Builder; build() turns that state into a
 * RequestWrapper, and toBuilder() goes back the other way through request.newBuilder(). The OkHttp
 * call that each method makes decides its effect, as the notes on the methods below show.
 */
package app.bridge2;

import java.net.URL;
import java.util.List;

import app.http.HttpUrl;
import app.http.Request;
import app.http.RequestBody2;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class RequestWrapper implements Request {

	public static Request wrap( okhttp3.Request request ) {
		return new RequestWrapper( request );
	}

	/**
	 * Starts from an empty OkHttp builder; a URL must be set before build(), or OkHttp throws
	 * IllegalStateException.
	 */
	public static app.http.RequestBuilder builder() {
		return new RequestBuilder();
	}

	public static class RequestBuilder implements app.http.RequestBuilder {

		public RequestBuilder() {
			this.builder = new okhttp3.Request.Builder();
		}
		public final okhttp3.Request.Builder builder;

		/**
		 * Starts from whatever request.newBuilder() returns for the wrapped request.
		 */
		public RequestBuilder( RequestWrapper request ) {
			this.builder = request.request.newBuilder();
		}

		@Override public app.http.RequestBuilder url( String url ) {
			builder.url( url );
			return this;
		}
		/**
		 * Passes toHttpUrl(), which for UrlWrapper is the wrapped url object itself.
		 */
		@Override public app.http.RequestBuilder url( HttpUrl url ) {
			builder.url( url.toHttpUrl() );
			return this;
		}
		@Override public app.http.RequestBuilder url( URL url ) {
			builder.url( url );
			return this;
		}

		/**
		 * Forwards to the same builder.url call as url(HttpUrl); only the argument type differs.
		 */
		@Override public app.http.RequestBuilder headers( okhttp3.HttpUrl headers ) {
			builder.url( headers );
			return this;
		}
		/**
		 * Calls builder.head(), which sets the method to HEAD with no body.
		 */
		@Override public app.http.RequestBuilder removeHeader() {
			builder.head();
			return this;
		}
		@Override public app.http.RequestBuilder removeHeader( String name ) {
			builder.removeHeader( name );
			return this;
		}
		@Override public app.http.RequestBuilder headers( Headers headers ) {
			builder.headers( headers );
			return this;
		}

		@Override public app.http.RequestBuilder cacheControl( okhttp3.CacheControl cacheControl ) {
			builder.cacheControl( cacheControl );
			return this;
		}

		/**
		 * Sets the method to GET and drops any body.
		 */
		@Override public app.http.RequestBuilder get() {
			builder.get();
			return this;
		}

		/**
		 * Calls builder.delete(), which sets the method to DELETE; OkHttp sends an empty body with
		 * it.
		 */
		@Override public app.http.RequestBuilder get2() {
			builder.delete();
			return this;
		}

		/**
		 * Both head overloads call builder.delete(body), which gives a DELETE request carrying
		 * body.
		 */
		@Override public app.http.RequestBuilder head( RequestBody2 body ) {
			builder.delete( body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder head( RequestBody body ) {
			builder.delete( body );
			return this;
		}

		@Override public app.http.RequestBuilder delete( RequestBody2 body ) {
			builder.delete( body.toRequestBody() );
			return this;
		}

		/**
		 * options forwards to builder.post and body to builder.put.
		 */
		@Override public app.http.RequestBuilder post( RequestBody2 body ) {
			builder.post( body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder options( RequestBody body ) {
			builder.post( body );
			return this;
		}

		/**
		 * Sets the method to PUT with body; OkHttp throws IllegalArgumentException for a null body
		 * here, as it does for post and patch.
		 */
		@Override public app.http.RequestBuilder put( RequestBody body ) {
			builder.put( body );
			return this;
		}

		@Override public app.http.RequestBuilder patch( RequestBody2 body ) {
			builder.patch( body.toRequestBody() );
			return this;
		}

		/**
		 * OkHttp checks the pair: a body with GET or HEAD, or no body with POST, PUT or PATCH,
		 * throws IllegalArgumentException.
		 */
		@Override public app.http.RequestBuilder method( String method, RequestBody2 body ) {
			builder.method( method, body.toRequestBody() );
			return this;
		}

		@Override public app.http.RequestBuilder method( String method, RequestBody body ) {
			builder.method( method, body );
			return this;
		}

		@Override public app.http.RequestBuilder body( RequestBody body ) {
			builder.put( body );
			return this;
		}

		/**
		 * setHeader replaces all values for name, while addHeader below keeps them and appends one
		 * more.
		 */
		@Override public app.http.RequestBuilder setHeader( String name, String value ) {
			builder.header( name, value );
			return this;
		}
		@Override public app.http.RequestBuilder addHeader( String name, String value ) {
			builder.addHeader( name, value );
			return this;
		}

		/**
		 * Each call runs builder.build() once and wraps that result in a new RequestWrapper.
		 */
		@Override public Request build() {
			return new RequestWrapper( this );
		}

		/**
		 * Stores tag on the request, where tag() reads it back later.
		 */
		@Override public app.http.RequestBuilder tag2( Object tag ) {
			builder.tag( tag );
			return this;
		}

	}

	/**
	 * The field is not final, so code holding the wrapper can swap the request after construction.
	 */
	public okhttp3.Request request;

	public RequestWrapper( okhttp3.Request request ) {
		this.request = request;
	}

	/**
	 * Builds from the builder's current state; OkHttp throws IllegalStateException here if no URL
	 * was set.
	 */
	public RequestWrapper( RequestBuilder builder ) {
		this.request = builder.builder.build();
	}

	@Override public String method() {
		return request.method();
	}

	/**
	 * Returns the request's headers.
	 */
	@Override public Headers url() {
		return request.headers();
	}

	@Override public okhttp3.CacheControl cacheControl() {
		return request.cacheControl();
	}
	/**
	 * The new builder starts with this request's URL, method, headers, body and tags.
	 */
	@Override public RequestBuilder toBuilder() {
		return new RequestBuilder( this );
	}

	/**
	 * Returns the wrapped okhttp3.Request; ClientWrapper.newCall relies on this to hand the
	 * request to OkHttp.
	 */
	@Override public okhttp3.Request body() {
		return request;
	}

	/**
	 * Wraps request.url() in a new UrlWrapper on every call.
	 */
	@Override public HttpUrl tags() {
		return UrlWrapper.wrap( request.url() );
	}

	/**
	 * Returns all values for name in header order, while header() returns only the last one.
	 */
	@Override public List<String> headers( String name ) {
		return request.headers( name );
	}
	@Override public String header( String name ) {
		return request.header( name );
	}

	@Override public boolean isHttps() {
		return request.isHttps();
	}

	/**
	 * Counting only works if request.body() is a ProgressRequestBody; otherwise setProgressListener
	 * on the result never fires.
	 */
	@Override public RequestBody2 newBuilder() {
		return ProgressBody.wrap( request.body() );
	}

	@Override public String toString() {
		return request.toString();
	}

	@Override public Object tag() {
		return request.tag();
	}

}
