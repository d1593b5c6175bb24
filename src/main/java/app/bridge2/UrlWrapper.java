/*
 * Adapts okhttp3.HttpUrl to the app's HttpUrl, and okhttp3.HttpUrl.Builder to HttpUrlBuilder.
 * Reads forward to the wrapped url. newBuilder() copies the url's parts into a UrlBuilder, and
 * UrlBuilder.build() wraps the built url in a new UrlWrapper, so edits through a builder leave the
 * original wrapper unchanged. parseOrNull, resolve and newBuilder(String) return null when OkHttp
 * rejects the input.
 */
package app.bridge2;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Set;

import app.http.HttpUrl;
import app.http.HttpUrlBuilder;

import androidx.annotation.NonNull;


public class UrlWrapper implements HttpUrl {

	public static UrlWrapper wrap( okhttp3.HttpUrl url ) {
		return new UrlWrapper( url );
	}

	/**
	 * Returns null for a string that OkHttp cannot parse as an http or https URL.
	 */
	public static UrlWrapper parseOrNull( String urlString ) {
		okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse( urlString );
		return parsed == null ? null : UrlWrapper.wrap( parsed );
	}

	/**
	 * The field is not final, and equals and hashCode read it, so changing it while the wrapper
	 * sits in a hash set or map loses the entry.
	 */
	public okhttp3.HttpUrl url;

	public UrlWrapper( okhttp3.HttpUrl url ) {
		this.url = url;
	}

	/**
	 * Returns the wrapped object itself, which RequestWrapper's builder passes straight to OkHttp.
	 */
	@Override public okhttp3.HttpUrl toHttpUrl() {
		return url;
	}

	@Override public URL toUrl() {
		return url.url();
	}
	@Override public URI uri() {
		return url.uri();
	}

	@Override public String host() {
		return url.host();
	}
	@Override public String username() {
		return url.username();
	}
	@Override public int port() {
		return url.port();
	}
	@Override public int defaultPort() {
		return okhttp3.HttpUrl.defaultPort( url.scheme() );
	}

	@Override public String scheme() {
		return url.scheme();
	}
	@Override public boolean isHttps() {
		return url.isHttps();
	}

	// Copies this URL's components into a fresh builder.
	@Override public UrlBuilder newBuilder() {
		UrlBuilder builder = new UrlBuilder();
		builder.scheme( scheme() );
		// Encoded forms are copied, so escapes are kept as they are instead of being encoded a
		// second time: "a%20b" stays "a%20b".
		builder.encodedUsername( encodedUsername() );
		builder.encodedPassword( encodedPassword() );
		builder.host( host() );
		builder.port( port() );
		// Path segments are copied one by one, already encoded, through encodedQueryNames, which
		// adds each as an encoded path segment: the path /a/b adds "a" and then "b".
		builder.encodedQueryNames( encodedPathSegments() );
		// A null query or fragment is passed on too, which leaves that part absent in the builder.
		builder.encodedQuery( encodedQuery() );
		builder.encodedFragment( encodedFragment() );
		return builder;
	}

	/**
	 * Resolves link against this URL into a builder; both a null result and an
	 * IllegalArgumentException from OkHttp end as null, so callers need only a null check.
	 */
	@Override public UrlBuilder newBuilder( @NonNull String link ) {
		try {
			okhttp3.HttpUrl.Builder resolved = url.newBuilder( link );
			return resolved == null ? null : new UrlBuilder( resolved );
		} catch( IllegalArgumentException ignored ) {
			return null;
		}
	}

	@Override public String encodedUsername() {
		return url.encodedUsername();
	}
	@Override public String password() {
		return url.password();
	}
	@Override public String encodedPassword() {
		return url.encodedPassword();
	}

	@Override public List<String> pathSegments() {
		return url.pathSegments();
	}
	@Override public int pathSize() {
		return url.pathSize();
	}
	/**
	 * Returns the decoded segment at index; an index outside 0 to pathSize()-1 makes the list
	 * throw IndexOutOfBoundsException.
	 */
	@Override public String pathSegment( int index ) {
		return url.pathSegments().get( index );
	}
	@Override public String encodedPath() {
		return url.encodedPath();
	}
	@Override public List<String> encodedPathSegments() {
		return url.encodedPathSegments();
	}

	@Override public String encodedQuery() {
		return url.encodedQuery();
	}
	@Override public List<String> queryParameterValues( String name ) {
		return url.queryParameterValues( name );
	}
	@Override public String query() {
		return url.query();
	}

	@Override public String queryParameter( String name ) {
		return url.queryParameter( name );
	}
	@Override public Set<String> queryParameterNames() {
		return url.queryParameterNames();
	}
	/**
	 * Returns the decoded value of the query parameter at position index, counting from 0 in order
	 * of appearance.
	 */
	@Override public String encodedQueryParameter( int index ) {
		return url.queryParameterValue( index );
	}

	@Override public String encodedFragment() {
		return url.encodedFragment();
	}
	@Override public String fragment() {
		return url.fragment();
	}

	@Override public HttpUrl resolve( String link ) {
		okhttp3.HttpUrl resolved = url.resolve( link );
		return resolved == null ? null : UrlWrapper.wrap( resolved );
	}
	@Override public String toString() {
		return url.toString();
	}

	@Override public int hashCode() {
		return url.hashCode();
	}

	/**
	 * Compares the wrapped url with the other side's toHttpUrl(), so any HttpUrl whose toHttpUrl()
	 * yields an equal url compares equal. hashCode uses the same wrapped url, keeping the two
	 * consistent.
	 */
	@Override public boolean equals( Object o ) {
		return o instanceof HttpUrl
				&& url.equals( ( (HttpUrl) o ).toHttpUrl() );
	}

	/**
	 * The builder behind newBuilder(); each method forwards to one okhttp3.HttpUrl.Builder and
	 * returns this for chaining.
	 */
	public static class UrlBuilder implements HttpUrlBuilder {

		public okhttp3.HttpUrl.Builder builder;

		public UrlBuilder( @NonNull okhttp3.HttpUrl.Builder builder ) {
			this.builder = builder;
		}

		public UrlBuilder() {
			this.builder = new okhttp3.HttpUrl.Builder();
		}

		@Override public HttpUrlBuilder scheme( String scheme ) {
			builder.scheme( scheme );
			return this;
		}

		/**
		 * Sets both parts in one call; OkHttp encodes these values, unlike the values given to
		 * encodedUsername and encodedPassword.
		 */
		@Override public HttpUrlBuilder username( String username, String password ) {
			builder.username( username ).password( password );
			return this;
		}
		@Override public HttpUrlBuilder encodedUsername( String encodedUsername ) {
			builder.encodedUsername( encodedUsername );
			return this;
		}

		@Override public HttpUrlBuilder encodedPassword( String encodedPassword ) {
			builder.encodedPassword( encodedPassword );
			return this;
		}

		@Override public HttpUrlBuilder host( String host ) {
			builder.host( host );
			return this;
		}

		/**
		 * OkHttp accepts only 1 to 65535 here and throws IllegalArgumentException otherwise.
		 */
		@Override public HttpUrlBuilder port( int port ) {
			builder.port( port );
			return this;
		}

		@Override public HttpUrlBuilder addPathSegment( String pathSegment ) {
			builder.addPathSegment( pathSegment );
			return this;
		}
		@Override public HttpUrlBuilder addSegment( String pathSegment ) {
			builder.addEncodedPathSegment( pathSegment );
			return this;
		}

		@Override public HttpUrlBuilder addPathSegments( String pathSegments ) {
			builder.addPathSegments( pathSegments );
			return this;
		}
		/**
		 * Adds each list entry as an encoded path segment, in list order; newBuilder() uses it to
		 * copy path segments.
		 */
		@Override public HttpUrlBuilder encodedQueryNames( List<String> pathSegments ) {
			for( String segment : pathSegments ) {
				addSegment( segment );
			}
			return this;
		}

		@Override public HttpUrlBuilder setPathSegment( int index, String pathSegment ) {
			builder.setPathSegment( index, pathSegment );
			return this;
		}

		@Override public HttpUrlBuilder setEncodedPathSegment( int index, String pathSegment ) {
			builder.setEncodedPathSegment( index, pathSegment );
			return this;
		}

		@Override public HttpUrlBuilder removePathSegment( int index ) {
			builder.removePathSegment( index );
			return this;
		}
		@Override public HttpUrlBuilder encodedPathSegments( String encodedPathSegments ) {
			builder.addEncodedPathSegments( encodedPathSegments );
			return this;
		}
		@Override public HttpUrlBuilder addEncodedPathSegment( String pathSegment ) {
			builder.addEncodedPathSegment( pathSegment );
			return this;
		}
		@Override public HttpUrlBuilder encodedPath( String encodedPath ) {
			builder.encodedPath( encodedPath );
			return this;
		}

		@Override public HttpUrlBuilder query( String query ) {
			builder.query( query );
			return this;
		}
		@Override public HttpUrlBuilder encodedQuery( String encodedQuery ) {
			builder.encodedQuery( encodedQuery );
			return this;
		}
		@Override public HttpUrlBuilder addQueryParameter( String name, String value ) {
			builder.addQueryParameter( name, value );
			return this;
		}

		@Override public HttpUrlBuilder addEncodedQueryParameter( String name, String value ) {
			builder.addEncodedQueryParameter( name, value );
			return this;
		}

		@Override public HttpUrlBuilder setQueryParameter( String name, String value ) {
			builder.setQueryParameter( name, value );
			return this;
		}

		/**
		 * Removes every parameter with this name, the same as removeAllQueryParameters.
		 */
		@Override public HttpUrlBuilder removeQueryParameter( String name ) {
			builder.removeAllQueryParameters( name );
			return this;
		}

		@Override public HttpUrlBuilder removeAllQueryParameters( String name ) {
			builder.removeAllQueryParameters( name );
			return this;
		}

		@Override public HttpUrlBuilder removeAllEncodedQueryParameters( String encodedName ) {
			builder.removeAllEncodedQueryParameters( encodedName );
			return this;
		}

		@Override public HttpUrlBuilder fragment( String fragment ) {
			builder.fragment( fragment );
			return this;
		}

		@Override public HttpUrlBuilder encodedFragment( String encodedFragment ) {
			builder.encodedFragment( encodedFragment );
			return this;
		}

		/**
		 * Ignores this builder's state and returns a new builder made from url alone.
		 */
		@Override public HttpUrlBuilder parse( String url ) {
			return UrlWrapper.wrap( okhttp3.HttpUrl.parse( url ) ).newBuilder();
		}

		/**
		 * OkHttp throws IllegalStateException here when the scheme or host is missing.
		 */
		@Override public HttpUrl build() {
			return UrlWrapper.wrap( builder.build() );
		}

	}

}
