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

import yz.c0_2;

public interface ClientBuilder {

    ClientConfig build();

    ClientBuilder addInterceptor(c0_2 interceptor);

    ClientBuilder addNetworkInterceptor(c0_2 interceptor);

    ClientBuilder dispatcher(yz.s_2 dispatcher);

    ClientBuilder proxy(Proxy proxy);

    ClientBuilder proxySelector(ProxySelector proxySelector);

    ClientBuilder cookieJar(yz.q_2 cookieJar);

    ClientBuilder cache2(yz.e_2 cache);

    ClientBuilder dns(yz.v_2 dns);

    ClientBuilder socketFactory(SocketFactory socketFactory);

    /**
     * Takes the trust manager together with the socket factory, so both are set in one call.
     */
    ClientBuilder sslSocketFactory(
            SSLSocketFactory sslSocketFactory,
            X509TrustManager trustManager);

    ClientBuilder hostnameVerifier(HostnameVerifier hostnameVerifier);

    ClientBuilder connectionSpecs(List<yz.o_2> connectionSpecs);

    ClientBuilder protocols(List<Protocol> protocols);

    ClientBuilder proxyAuthenticator(yz.d_2 proxyAuthenticator);

    ClientBuilder authenticator(yz.d_2 authenticator);

    ClientBuilder connectionPool(yz.n_2 connectionPool);

    ClientBuilder followSslRedirects(boolean followProtocolRedirects);

    ClientBuilder followRedirects(boolean followRedirects);

    ClientBuilder retryOnFailure(boolean retryOnConnectionFailure);

    /**
     * Timeouts take a value with its TimeUnit, while ClientConfig reports connect and read
     * timeouts as ints.
     */
    ClientBuilder connectTimeout(long timeout, TimeUnit unit);

    ClientBuilder readTimeout(long timeout, TimeUnit unit);

    /**
     * ClientConfig offers no getter for this write timeout.
     */
    ClientBuilder writeTimeout(long timeout, TimeUnit unit);

    /**
     * Interceptor lists can be read on the builder as well as on the built config.
     */
    List<c0_2> interceptors();

    List<c0_2> networkInterceptors();

    ClientBuilder certificatePinner(yz.i_2 certificatePinner);
}
