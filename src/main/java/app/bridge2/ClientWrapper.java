/*
 * Bridges an OkHttpClient to the app's ClientConfig and ClientBuilder interfaces. ClientBuilder
 * collects settings on an OkHttpClient.Builder, and build() turns them into a client wrapped in
 * ClientWrapper. ClientWrapper reads the client's settings and, through newBuilder(), starts a new
 * ClientBuilder from them. newCall unwraps the app Request to its okhttp3.Request and wraps the
 * resulting call in CallWrapper, so callers see app types apart from the okhttp3 setting types
 * that pass through.
 */
package app.bridge2;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import app.http.Call;
import app.http.ClientConfig;
import app.http.Request;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;

public class ClientWrapper implements ClientConfig {

	public static ClientConfig wrap( OkHttpClient client ) {
		return new ClientWrapper( client );
	}

	/**
	 * Starts from a fresh OkHttpClient.Builder with OkHttp's defaults, unlike newBuilder(), which
	 * starts from an existing client.
	 */
	public static app.http.ClientBuilder builder() {
		return new ClientBuilder();
	}

	/**
	 * Every setter forwards to the same OkHttpClient.Builder and returns this, so calls can be
	 * chained and a later call for the same setting overwrites an earlier one.
	 */
	public static class ClientBuilder implements app.http.ClientBuilder {

		/**
		 * Holds all settings until build(); it is public, so code outside can also change it
		 * directly.
		 */
		public final OkHttpClient.Builder builder;

		/**
		 * Starts from whatever client.newBuilder() returns; the no-argument constructor starts from a new
		 * builder instead.
		 */
		public ClientBuilder( ClientWrapper client ) {
			this.builder = client.client.newBuilder();
		}

		public ClientBuilder() {
			this.builder = new OkHttpClient.Builder();
		}

		/**
		 * Setters that take an object, such as cache2, pass null straight on, and OkHttp decides
		 * whether null is allowed.
		 */
		@Override public app.http.ClientBuilder cache2( okhttp3.Cache cache ) {
			builder.cache( cache );
			return this;
		}

		@Override public app.http.ClientBuilder certificatePinner( okhttp3.CertificatePinner certificatePinner ) {
			builder.certificatePinner( certificatePinner );
			return this;
		}

		@Override public app.http.ClientBuilder connectionPool( ConnectionPool connectionPool ) {
			builder.connectionPool( connectionPool );
			return this;
		}

		@Override public app.http.ClientBuilder followSslRedirects( boolean followSslRedirects ) {
			builder.followSslRedirects( followSslRedirects );
			return this;
		}

		@Override public app.http.ClientBuilder followRedirects( boolean followRedirects ) {
			builder.followRedirects( followRedirects );
			return this;
		}

		@Override public app.http.ClientBuilder retryOnFailure( boolean retryOnFailure ) {
			builder.retryOnConnectionFailure( retryOnFailure );
			return this;
		}

		/**
		 * Timeouts are set here with a unit but read back in milliseconds: connectTimeout(10,
		 * TimeUnit.SECONDS) followed by build() gives a client whose connectTimeout() returns
		 * 10000.
		 */
		@Override public app.http.ClientBuilder connectTimeout( long timeout, TimeUnit unit ) {
			builder.connectTimeout( timeout, unit );
			return this;
		}

		@Override public app.http.ClientBuilder readTimeout( long timeout, TimeUnit unit ) {
			builder.readTimeout( timeout, unit );
			return this;
		}

		@Override public app.http.ClientBuilder writeTimeout( long timeout, TimeUnit unit ) {
			builder.writeTimeout( timeout, unit );
			return this;
		}

		@Override public app.http.ClientBuilder cookieJar( CookieJar cookieJar ) {
			builder.cookieJar( cookieJar );
			return this;
		}

		@Override public app.http.ClientBuilder dns( Dns dns ) {
			builder.dns( dns );
			return this;
		}

		@Override public app.http.ClientBuilder authenticator( okhttp3.Authenticator authenticator ) {
			builder.authenticator( authenticator );
			return this;
		}

		@Override public app.http.ClientBuilder proxyAuthenticator(okhttp3.Authenticator authenticator ) {
			builder.proxyAuthenticator( authenticator );
			return this;
		}

		@Override public app.http.ClientBuilder proxySelector(ProxySelector proxySelector ) {
			builder.proxySelector( proxySelector );
			return this;
		}

		@Override public app.http.ClientBuilder hostnameVerifier(HostnameVerifier hostnameVerifier ) {
			builder.hostnameVerifier( hostnameVerifier );
			return this;
		}

		@Override public app.http.ClientBuilder proxy(Proxy proxy ) {
			builder.proxy( proxy );
			return this;
		}

		@Override public app.http.ClientBuilder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager ) {
			builder.sslSocketFactory( sslSocketFactory, trustManager );
			return this;
		}

		@Override public app.http.ClientBuilder socketFactory( SocketFactory socketFactory ) {
			builder.socketFactory( socketFactory );
			return this;
		}

		@Override public app.http.ClientBuilder protocols( List<Protocol> protocols ) {
			builder.protocols( protocols );
			return this;
		}

		@Override public app.http.ClientBuilder connectionSpecs( List<ConnectionSpec> connectionSpecs ) {
			builder.connectionSpecs( connectionSpecs );
			return this;
		}

		@Override public app.http.ClientBuilder dispatcher(Dispatcher dispatcher ) {
			builder.dispatcher( dispatcher );
			return this;
		}

		/**
		 * Each call builds and wraps a new OkHttpClient from the builder's current settings.
		 */
		@Override public ClientConfig build() {
			return ClientWrapper.wrap( builder.build() );
		}

		/**
		 * Returns the list from builder.interceptors() without copying it.
		 */
		@Override public List<Interceptor> interceptors() {
			return builder.interceptors();
		}

		/**
		 * Like interceptors(), returns what builder.networkInterceptors() gives; network
		 * interceptors run around each network exchange, after the application interceptors.
		 */
		@Override public List<Interceptor> networkInterceptors() {
			return builder.networkInterceptors();
		}

		/**
		 * Application interceptors are appended in call order and run in that order for each call.
		 */
		@Override public app.http.ClientBuilder addInterceptor( Interceptor interceptor ) {
			builder.addInterceptor( interceptor );
			return this;
		}

		@Override public app.http.ClientBuilder addNetworkInterceptor( Interceptor interceptor ) {
			builder.addNetworkInterceptor( interceptor );
			return this;
		}

	}

	/**
	 * The configured client; every read goes straight to it, and newBuilder() starts a fresh
	 * builder from its settings.
	 */
	public final OkHttpClient client;

	public ClientWrapper( OkHttpClient client ) {
		this.client = client;
	}

	/**
	 * Returns milliseconds, whatever TimeUnit was used with ClientBuilder; the same holds for
	 * pingInterval and connectTimeout.
	 */
	@Override public int readTimeout() {
		return client.readTimeoutMillis();
	}
	@Override public int pingInterval() {
		return client.pingIntervalMillis();
	}
	@Override public int connectTimeout() {
		return client.connectTimeoutMillis();
	}
	@Override public okhttp3.Cache cache() {
		return client.cache();
	}

	@Override public List<Protocol> protocols() {
		return client.protocols();
	}
	@Override public List<ConnectionSpec> connectionSpecs() {
		return client.connectionSpecs();
	}

	@Override public boolean retryOnFailure() {
		return client.retryOnConnectionFailure();
	}
	@Override public boolean followRedirects() {
		return client.followRedirects();
	}
	@Override public boolean followSslRedirects() {
		return client.followSslRedirects();
	}

	@Override public HostnameVerifier hostnameVerifier() {
		return client.hostnameVerifier();
	}

	@Override public okhttp3.CertificatePinner certificatePinner() {
		return client.certificatePinner();
	}

	/**
	 * request.body() yields the wrapped okhttp3.Request here because RequestWrapper.body() returns
	 * its request, so any Request passed in must supply OkHttp's request that way.
	 */
	@Override public Call newCall( Request request ) {
		return CallWrapper.wrap( client.newCall( request.body() ) );
	}

	/**
	 * To change the interceptors of a built client, go through newBuilder() and build a new
	 * client.
	 */
	@Override public List<Interceptor> interceptors() {
		return client.interceptors();
	}
	@Override public List<Interceptor> networkInterceptors() {
		return client.networkInterceptors();
	}

	@Override public Dispatcher dispatcher() {
		return client.dispatcher();
	}
	@Override public ConnectionPool connectionPool() {
		return client.connectionPool();
	}
	/**
	 * The returned builder starts from this client's settings via OkHttpClient.newBuilder(); a
	 * client built from it shares this client's connection pool and dispatcher unless those are
	 * replaced.
	 */
	@Override public app.http.ClientBuilder newBuilder() {
		return new ClientBuilder( this );
	}
	@Override public CookieJar cookieJar() {
		return client.cookieJar();
	}
	@Override public Dns dns() {
		return client.dns();
	}
	@Override public okhttp3.Authenticator authenticator() {
		return client.authenticator();
	}
	@Override public okhttp3.Authenticator proxyAuthenticator() {
		return client.proxyAuthenticator();
	}
	@Override public Proxy proxy() {
		return client.proxy();
	}
	@Override public ProxySelector proxySelector() {
		return client.proxySelector();
	}

	@Override public SocketFactory socketFactory() {
		return client.socketFactory();
	}
	@Override public SSLSocketFactory sslSocketFactory() {
		return client.sslSocketFactory();
	}

}
