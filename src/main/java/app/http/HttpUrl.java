/*
 * Read-only view of an HTTP URL: scheme, host, port, credentials, path segments, query parameters
 * and fragment, most of them offered in both decoded and encoded form. It converts to
 * okhttp3.HttpUrl, java.net.URL and URI, resolves other URL strings against itself with resolve,
 * and returns an HttpUrlBuilder through newBuilder to derive a changed URL.
 */
package app.http;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Set;

import androidx.annotation.NonNull;


public interface HttpUrl {

    String scheme();

    boolean isHttps();

    String host();

    int port();

    int defaultPort();

    String username();

    String password();

    List<String> pathSegments();

    String query();

    String encodedPath();

    String encodedUsername();

    String encodedPassword();

    int pathSize();

    okhttp3.HttpUrl toHttpUrl();

    String encodedQuery();

    String pathSegment(int index);

    List<String> encodedPathSegments();

    Set<String> queryParameterNames();

    String queryParameter(String name);

    List<String> queryParameterValues(String name);

    String encodedQueryParameter(int index);

    HttpUrlBuilder newBuilder();

    HttpUrlBuilder newBuilder(@NonNull String url);

    HttpUrl resolve(String url);

    URL toUrl();

    URI uri();

    String fragment();

    String encodedFragment();
}
