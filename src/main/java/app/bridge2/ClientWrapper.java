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

import yz.c0_2;
import yz.f0_2;
import yz.n_2;
import yz.o_2;
import yz.q_2;
import yz.s_2;
import yz.v_2;

/**
 * Every getter reads the final client field. Settings change only through ClientBuilder, whose
 * build returns a new wrapper.
 */
public class ClientWrapper implements ClientConfig {

	public static ClientConfig wrap( f0_2 client ) {
		return new ClientWrapper( client );
	}

	public static app.http.ClientBuilder builder() {
		return new ClientBuilder();
	}

	/**
	 * Every setter forwards to the one underlying builder and returns this for chaining. No values
	 * are checked here.
	 */
	public static class ClientBuilder implements app.http.ClientBuilder {

		public final f0_2.b_2 builder;

		/**
		 * Starts from whatever client.A() returns; the no-argument constructor starts from a new
		 * builder instead.
		 */
		public ClientBuilder( ClientWrapper client ) {
			this.builder = client.client.A();
		}

		public ClientBuilder() {
			this.builder = new f0_2.b_2();
		}

		@Override public app.http.ClientBuilder cache2( yz.e_2 cache ) {
			builder.e( cache );
			return this;
		}

		@Override public app.http.ClientBuilder cookieJar( yz.i_2 cookieJar ) {
			builder.h( cookieJar );
			return this;
		}

		@Override public app.http.ClientBuilder connectionPool( n_2 connectionPool ) {
			builder.k( connectionPool );
			return this;
		}

		@Override public app.http.ClientBuilder followSslRedirects( boolean followSslRedirects ) {
			builder.E( followSslRedirects );
			return this;
		}

		@Override public app.http.ClientBuilder followRedirects( boolean followRedirects ) {
			builder.s( followRedirects );
			return this;
		}

		@Override public app.http.ClientBuilder retryOnFailure( boolean retryOnFailure ) {
			builder.r( retryOnFailure );
			return this;
		}

		/**
		 * The timeout and unit pass straight through; no range or unit check happens in this
		 * class.
		 */
		@Override public app.http.ClientBuilder connectTimeout( long timeout, TimeUnit unit ) {
			builder.I( timeout, unit );
			return this;
		}

		@Override public app.http.ClientBuilder readTimeout( long timeout, TimeUnit unit ) {
			builder.C( timeout, unit );
			return this;
		}

		@Override public app.http.ClientBuilder writeTimeout( long timeout, TimeUnit unit ) {
			builder.i( timeout, unit );
			return this;
		}

		@Override public app.http.ClientBuilder dns( q_2 dns ) {
			builder.m( dns );
			return this;
		}

		@Override public app.http.ClientBuilder routeDatabase( v_2 routeDatabase ) {
			builder.o( routeDatabase );
			return this;
		}

		@Override public app.http.ClientBuilder authenticator( yz.d_2 authenticator ) {
			builder.A( authenticator );
			return this;
		}

		@Override public app.http.ClientBuilder proxyAuthenticator(yz.d_2 authenticator ) {
			builder.c( authenticator );
			return this;
		}

		@Override public app.http.ClientBuilder proxySelector(ProxySelector proxySelector ) {
			builder.B( proxySelector );
			return this;
		}

		@Override public app.http.ClientBuilder hostnameVerifier(HostnameVerifier hostnameVerifier ) {
			builder.t( hostnameVerifier );
			return this;
		}

		@Override public app.http.ClientBuilder proxy(Proxy proxy ) {
			builder.z( proxy );
			return this;
		}

		/**
		 * The socket factory and trust manager go in together in one call and are not checked
		 * here.
		 */
		@Override public app.http.ClientBuilder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager ) {
			builder.H( sslSocketFactory, trustManager );
			return this;
		}

		@Override public app.http.ClientBuilder socketFactory( SocketFactory socketFactory ) {
			builder.F( socketFactory );
			return this;
		}

		@Override public app.http.ClientBuilder protocols( List<Protocol> protocols ) {
			builder.y( protocols );
			return this;
		}

		@Override public app.http.ClientBuilder connectionSpecs( List<o_2> connectionSpecs ) {
			builder.l( connectionSpecs );
			return this;
		}

		@Override public app.http.ClientBuilder dispatcher(s_2 dispatcher ) {
			builder.n( dispatcher );
			return this;
		}

		/**
		 * Each call wraps a new result. The builder is not replaced, so it can be changed and
		 * built again.
		 */
		@Override public ClientConfig build() {
			return ClientWrapper.wrap( builder.d() );
		}

		/**
		 * Returns the list from builder.v() without copying it.
		 */
		@Override public List<c0_2> interceptors() {
			return builder.v();
		}

		@Override public List<c0_2> networkInterceptors() {
			return builder.u();
		}

		@Override public app.http.ClientBuilder addInterceptor( c0_2 interceptor ) {
			builder.b( interceptor );
			return this;
		}

		@Override public app.http.ClientBuilder addNetworkInterceptor( c0_2 interceptor ) {
			builder.a( interceptor );
			return this;
		}

	}

	public final f0_2 client;

	public ClientWrapper( f0_2 client ) {
		this.client = client;
	}

	/**
	 * These int values come straight from the client; no unit conversion happens here.
	 */
	@Override public int readTimeout() {
		return client.g();
	}
	@Override public int pingInterval() {
		return client.H();
	}
	@Override public int connectTimeout() {
		return client.L();
	}
	@Override public yz.e_2 cache() {
		return client.d();
	}

	@Override public List<Protocol> protocols() {
		return client.D();
	}
	@Override public List<o_2> connectionSpecs() {
		return client.i();
	}

	@Override public boolean retryOnFailure() {
		return client.r();
	}
	@Override public boolean followRedirects() {
		return client.t();
	}
	@Override public boolean followSslRedirects() {
		return client.I();
	}

	@Override public HostnameVerifier hostnameVerifier() {
		return client.u();
	}

	@Override public yz.i_2 certificatePinner() {
		return client.f();
	}

	/**
	 * For RequestWrapper, body() returns the wrapped request object itself. That object, not a
	 * body, is what reaches client.a.
	 */
	@Override public Call newCall( Request request ) {
		return CallWrapper.wrap( client.a( request.body() ) );
	}

	@Override public List<c0_2> interceptors() {
		return client.y();
	}
	@Override public List<c0_2> networkInterceptors() {
		return client.v();
	}

	@Override public s_2 routeDatabase() {
		return client.k();
	}
	@Override public n_2 connectionPool() {
		return client.h();
	}
	/**
	 * Each call returns a new ClientBuilder seeded from this wrapper. This wrapper's final client
	 * field is never replaced.
	 */
	@Override public app.http.ClientBuilder dispatcher() {
		return new ClientBuilder( this );
	}
	@Override public q_2 cookieJar() {
		return client.j();
	}
	@Override public v_2 dns() {
		return client.l();
	}
	@Override public yz.d_2 authenticator() {
		return client.F();
	}
	@Override public yz.d_2 proxyAuthenticator() {
		return client.c();
	}
	@Override public Proxy proxy() {
		return client.E();
	}
	@Override public ProxySelector proxySelector() {
		return client.G();
	}

	@Override public SocketFactory socketFactory() {
		return client.J();
	}
	@Override public SSLSocketFactory sslSocketFactory() {
		return client.K();
	}

}
