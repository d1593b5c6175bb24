/*
 * Finished HTTP client settings as returned by ClientBuilder.build(): the same options read back,
 * plus newCall, which turns a Request into a Call to execute or enqueue. newBuilder returns a
 * ClientBuilder for deriving another configuration. Timeouts and the ping interval come back as
 * int, unlike the builder's long-plus-TimeUnit setters.
 */
package app.http;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

import okhttp3.Interceptor;

public interface ClientConfig {

    List<Interceptor> interceptors();

    List<Interceptor> networkInterceptors();

    Call newCall(Request request);

    okhttp3.Dispatcher dispatcher();

    Proxy proxy();

    List<Protocol> protocols();

    List<okhttp3.ConnectionSpec> connectionSpecs();

    ProxySelector proxySelector();

    okhttp3.CookieJar cookieJar();

    okhttp3.Cache cache();

    SocketFactory socketFactory();

    SSLSocketFactory sslSocketFactory();

    HostnameVerifier hostnameVerifier();

    okhttp3.CertificatePinner certificatePinner();

    okhttp3.Authenticator proxyAuthenticator();

    okhttp3.Authenticator authenticator();

    okhttp3.ConnectionPool connectionPool();

    okhttp3.Dns dns();

    boolean followSslRedirects();

    boolean followRedirects();

    boolean retryOnFailure();

    int connectTimeout();

    int readTimeout();

    int pingInterval();

    ClientBuilder newBuilder();
}
