/*
 * Fluent configuration for an HTTP client that mirrors okhttp3 options: interceptors, dispatcher,
 * proxying, cookies, cache, DNS, sockets and TLS, authentication, connection pooling, redirects,
 * retries, certificate pinning and timeouts. Each setter returns the builder so calls chain.
 * build() produces the ClientConfig that creates calls, and ClientConfig.newBuilder leads back
 * here.
 */
package app.http;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import okhttp3.Interceptor;

public interface ClientBuilder {

    ClientConfig build();

    ClientBuilder addInterceptor(Interceptor interceptor);

    ClientBuilder addNetworkInterceptor(Interceptor interceptor);

    ClientBuilder dispatcher(okhttp3.Dispatcher dispatcher);

    ClientBuilder proxy(Proxy proxy);

    ClientBuilder proxySelector(ProxySelector proxySelector);

    ClientBuilder cookieJar(okhttp3.CookieJar cookieJar);

    ClientBuilder cache2(okhttp3.Cache cache);

    ClientBuilder dns(okhttp3.Dns dns);

    ClientBuilder socketFactory(SocketFactory socketFactory);

    /**
     * Takes the SSL socket factory and its X509TrustManager as one pair, so neither can be set
     * here without the other.
     */
    ClientBuilder sslSocketFactory(
            SSLSocketFactory sslSocketFactory,
            X509TrustManager trustManager);

    ClientBuilder hostnameVerifier(HostnameVerifier hostnameVerifier);

    ClientBuilder connectionSpecs(List<okhttp3.ConnectionSpec> connectionSpecs);

    ClientBuilder protocols(List<Protocol> protocols);

    ClientBuilder proxyAuthenticator(okhttp3.Authenticator proxyAuthenticator);

    ClientBuilder authenticator(okhttp3.Authenticator authenticator);

    ClientBuilder connectionPool(okhttp3.ConnectionPool connectionPool);

    ClientBuilder followSslRedirects(boolean followProtocolRedirects);

    ClientBuilder followRedirects(boolean followRedirects);

    ClientBuilder retryOnFailure(boolean retryOnConnectionFailure);

    /**
     * Timeouts take an amount plus its TimeUnit, e.g. connectTimeout(15, TimeUnit.SECONDS);
     * ClientConfig reports them back as int.
     */
    ClientBuilder connectTimeout(long timeout, TimeUnit unit);

    ClientBuilder readTimeout(long timeout, TimeUnit unit);

    ClientBuilder writeTimeout(long timeout, TimeUnit unit);

    List<Interceptor> interceptors();

    List<Interceptor> networkInterceptors();

    ClientBuilder certificatePinner(okhttp3.CertificatePinner certificatePinner);
}
