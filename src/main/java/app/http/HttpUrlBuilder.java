/*
 * Fluent builder for HttpUrl: every method except build returns the builder, so scheme,
 * credential, host, port, path, query and fragment edits chain before build() yields the URL. Many
 * parts have a plain setter and an encoded twin that takes already percent-encoded text. parse
 * starts from an existing URL string. Path segments can be appended, set or removed by index.
 * Query parameters come in add, set and remove variants, and encodedQueryNames takes a list of
 * names.
 */
package app.http;

import java.util.List;

public interface HttpUrlBuilder {

    HttpUrlBuilder scheme(String scheme);

    HttpUrlBuilder username(String username, String password);

    HttpUrlBuilder encodedUsername(String encodedUsername);

    HttpUrlBuilder addSegment(String pathSegment);

    HttpUrlBuilder encodedPassword(String encodedPassword);

    HttpUrlBuilder setPathSegment(int index, String pathSegment);

    HttpUrlBuilder setEncodedPathSegment(int index, String encodedPathSegment);

    HttpUrlBuilder removePathSegment(int index);

    HttpUrlBuilder addPathSegment(String pathSegment);

    HttpUrlBuilder encodedPathSegments(String encodedPathSegments);

    HttpUrlBuilder addEncodedPathSegment(String encodedPathSegment);

    HttpUrlBuilder addPathSegments(String pathSegments);

    HttpUrlBuilder encodedQuery(String encodedQuery);

    HttpUrlBuilder addQueryParameter(String name, String value);

    HttpUrlBuilder addEncodedQueryParameter(String name, String value);

    HttpUrlBuilder setQueryParameter(String name, String value);

    HttpUrlBuilder removeAllQueryParameters(String name);

    HttpUrlBuilder removeAllEncodedQueryParameters(String encodedName);

    HttpUrlBuilder removeQueryParameter(String name);

    HttpUrlBuilder fragment(String fragment);

    HttpUrlBuilder encodedFragment(String encodedFragment);

    HttpUrlBuilder encodedPath(String encodedPath);

    HttpUrlBuilder host(String host);

    HttpUrlBuilder port(int port);

    HttpUrlBuilder encodedQueryNames(List<String> parameterNames);

    HttpUrl build();

    HttpUrlBuilder parse(String url);

    HttpUrlBuilder query(String query);
}
