package app.bridge2;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Set;

import app.http.HttpUrl;
import app.http.HttpUrlBuilder;

import u.n0_2;

import yz.b0_2;

/**
 * Every getter reads the one wrapped url field. Reassigning it changes what every later call
 * returns.
 */
public class UrlWrapper implements HttpUrl {

	public static UrlWrapper wrap( b0_2 url ) {
		return new UrlWrapper( url );
	}

	/**
	 * A null parse result yields null rather than a wrapper, so callers must check.
	 */
	public static UrlWrapper parseOrNull( String urlString ) {
		b0_2 parsed = b0_2.u( urlString );
		return parsed == null ? null : UrlWrapper.wrap( parsed );
	}

	public b0_2 url;

	public UrlWrapper( b0_2 url ) {
		this.url = url;
	}

	/**
	 * Returns the wrapped url itself. equals, hashCode and RequestBuilder.url(HttpUrl) all rely on
	 * getting this exact object.
	 */
	@Override public b0_2 username() {
		return url;
	}

	@Override public URL toUrl() {
		return url.S();
	}
	@Override public URI uri() {
		return url.R();
	}

	@Override public String host() {
		return url.p();
	}
	@Override public String host2() {
		return url.F();
	}
	@Override public int port() {
		return url.y();
	}
	@Override public int defaultPort() {
		return url.E();
	}

	@Override public String scheme() {
		return url.l();
	}
	@Override public boolean isHttps() {
		return url.q();
	}

	// Copies this URL's components into a fresh builder.
	@Override public UrlBuilder newBuilder() {
		// Starts from an empty builder and passes it values read through this wrapper's own
		// getters, one setter per getter.
		UrlBuilder builder = new UrlBuilder();
		builder.fragment( encodedPassword() );
		builder.removeAllEncodedQueryParameters( query() );
		builder.addPathSegment( encodedPath() );
		builder.removeAllQueryParameters( host() );
		builder.port( defaultPort() );
		// An empty segment list adds nothing.
		builder.encodedQueryNames( encodedPathSegments() );
		builder.encodedPassword( encodedQuery() );
		builder.encodedQuery( encodedFragment() );
		return builder;
	}

	@Override public UrlBuilder newBuilder( @n0_2 String link ) {
		// An IllegalArgumentException from resolving link becomes a null return, so callers must
		// check.
		try {
			return new UrlBuilder( url.t( link ) );
		} catch( IllegalArgumentException ignored ) {
			return null;
		}
	}

	@Override public String encodedUsername() {
		return url.v();
	}
	@Override public String password() {
		return url.h();
	}
	@Override public String encodedPassword() {
		return url.P();
	}

	@Override public List<String> pathSegments() {
		return url.w();
	}
	@Override public int pathSize() {
		return url.L();
	}
	@Override public String pathSegment( int index ) {
		return url.J( index );
	}
	@Override public String encodedPath() {
		return url.g();
	}
	@Override public List<String> encodedPathSegments() {
		return url.i();
	}

	@Override public String encodedQuery() {
		return url.j();
	}
	@Override public List<String> queryParameterValues( String name ) {
		return url.K( name );
	}
	@Override public String query() {
		return url.k();
	}

	@Override public String queryParameter( String name ) {
		return url.G( name );
	}
	@Override public Set<String> queryParameterNames() {
		return url.I();
	}
	@Override public String encodedQueryParameter( int index ) {
		return url.H( index );
	}

	@Override public String encodedFragment() {
		return url.f();
	}
	@Override public String fragment() {
		return url.T();
	}

	/**
	 * There is no exception handling here, unlike newBuilder(String), so failures from the
	 * resolution reach the caller.
	 */
	@Override public HttpUrl resolve( String link ) {
		return UrlWrapper.wrap( url.O( link ) );
	}
	@Override public String toString() {
		return url.toString();
	}

	@Override public int hashCode() {
		return url.hashCode();
	}

	/**
	 * Compares the wrapped url with the other side's username(), so any HttpUrl whose username()
	 * yields an equal url compares equal. hashCode uses the same wrapped url, keeping the two
	 * consistent.
	 */
	@Override public boolean equals( Object o ) {
		return o instanceof HttpUrl
				&& url.equals( ( (HttpUrl) o ).username() );
	}

	/**
	 * Setters change the one held builder in place and return this for chaining.
	 */
	public static class UrlBuilder implements HttpUrlBuilder {

		public b0_2.a_2 builder;

		public UrlBuilder( @n0_2 b0_2.a_2 builder ) {
			this.builder = builder;
		}

		public UrlBuilder() {
			this.builder = new b0_2.a_2();
		}

		@Override public HttpUrlBuilder scheme( String scheme ) {
			builder.A( scheme );
			return this;
		}

		@Override public HttpUrlBuilder username( String username, String password ) {
			builder.g( username, password );
			return this;
		}
		@Override public HttpUrlBuilder encodedUsername( String encodedUsername ) {
			builder.e( encodedUsername );
			return this;
		}

		@Override public HttpUrlBuilder encodedPassword( String encodedPassword ) {
			builder.n( encodedPassword );
			return this;
		}

		@Override public HttpUrlBuilder host( String host ) {
			builder.O( host );
			return this;
		}

		@Override public HttpUrlBuilder port( int port ) {
			builder.x( port );
			return this;
		}

		@Override public HttpUrlBuilder addPathSegment( String pathSegment ) {
			builder.l( pathSegment );
			return this;
		}
		@Override public HttpUrlBuilder addSegment( String pathSegment ) {
			builder.a( pathSegment );
			return this;
		}

		@Override public HttpUrlBuilder addPathSegments( String pathSegments ) {
			builder.E( pathSegments );
			return this;
		}
		/**
		 * Each entry is added through addSegment in list order; an empty list leaves the builder
		 * as it was.
		 */
		@Override public HttpUrlBuilder encodedQueryNames( List<String> pathSegments ) {
			for( String segment : pathSegments ) {
				addSegment( segment );
			}
			return this;
		}

		@Override public HttpUrlBuilder setPathSegment( int index, String pathSegment ) {
			builder.L( index, pathSegment );
			return this;
		}

		@Override public HttpUrlBuilder setEncodedPathSegment( int index, String pathSegment ) {
			builder.J( index, pathSegment );
			return this;
		}

		@Override public HttpUrlBuilder removePathSegment( int index ) {
			builder.F( index );
			return this;
		}
		@Override public HttpUrlBuilder encodedPathSegments( String encodedPathSegments ) {
			builder.v( encodedPathSegments );
			return this;
		}
		@Override public HttpUrlBuilder addEncodedPathSegment( String pathSegment ) {
			builder.m( pathSegment );
			return this;
		}
		@Override public HttpUrlBuilder encodedPath( String encodedPath ) {
			builder.b( encodedPath );
			return this;
		}

		@Override public HttpUrlBuilder query( String query ) {
			builder.d( query );
			return this;
		}
		@Override public HttpUrlBuilder encodedQuery( String encodedQuery ) {
			builder.k( encodedQuery );
			return this;
		}
		@Override public HttpUrlBuilder addQueryParameter( String name, String value ) {
			builder.c( name, value );
			return this;
		}

		@Override public HttpUrlBuilder addEncodedQueryParameter( String name, String value ) {
			builder.K( name, value );
			return this;
		}

		@Override public HttpUrlBuilder setQueryParameter( String name, String value ) {
			builder.M( name, value );
			return this;
		}

		@Override public HttpUrlBuilder removeQueryParameter( String name ) {
			builder.D( name );
			return this;
		}

		@Override public HttpUrlBuilder removeAllQueryParameters( String name ) {
			builder.q( name );
			return this;
		}

		@Override public HttpUrlBuilder removeAllEncodedQueryParameters( String encodedName ) {
			builder.o( encodedName );
			return this;
		}

		@Override public HttpUrlBuilder fragment( String fragment ) {
			builder.H( fragment );
			return this;
		}

		@Override public HttpUrlBuilder encodedFragment( String encodedFragment ) {
			builder.p( encodedFragment );
			return this;
		}

		/**
		 * Returns a different builder built from the parsed string. This builder's state is
		 * neither used nor changed, so callers must keep the returned object.
		 */
		@Override public HttpUrlBuilder parse( String url ) {
			return UrlWrapper.wrap( b0_2.u( url ) ).newBuilder();
		}

		/**
		 * Each call creates a new UrlWrapper around the builder's result.
		 */
		@Override public HttpUrl build() {
			return UrlWrapper.wrap( builder.h() );
		}

	}

}
