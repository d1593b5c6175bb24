package app.http;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

import yz.c0_2;

/**
 * Read-only client settings; newCall turns a Request into a Call, and newBuilder returns a
 * ClientBuilder.
 */
public interface ClientConfig {

    List<c0_2> interceptors();

    List<c0_2> networkInterceptors();

    Call newCall(Request request);

    yz.s_2 dispatcher();

    Proxy proxy();

    List<Protocol> protocols();

    List<yz.o_2> connectionSpecs();

    ProxySelector proxySelector();

    yz.q_2 cookieJar();

    yz.e_2 cache();

    SocketFactory socketFactory();

    SSLSocketFactory sslSocketFactory();

    HostnameVerifier hostnameVerifier();

    yz.i_2 certificatePinner();

    yz.d_2 proxyAuthenticator();

    yz.d_2 authenticator();

    yz.n_2 connectionPool();

    yz.v_2 dns();

    boolean followSslRedirects();

    boolean followRedirects();

    boolean retryOnFailure();

    /**
     * Timeouts here are plain ints with no unit, unlike the builder's long-plus-TimeUnit setters.
     */
    int connectTimeout();

    int readTimeout();

    int pingInterval();

    ClientBuilder newBuilder();
}
