/*
 * Adds credentials and extra headers to each outgoing OkHttp request, logs request and response
 * bodies when debugging is on, and can rewrite successful response bodies. intercept builds the
 * request in a fixed order. A Basic Authorization header comes first, then the headers map, then a
 * snapshot of the HeaderProvider's headers. It then reads the whole response body into a string,
 * runs it through the ResponseTransformer on HTTP 200, and rebuilds the response around that
 * string. The debug flag is static, so setting it on one instance changes logging for every
 * instance.
 */
package ae.belvatro.libraryuaepass.network;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class AuthInterceptor implements Interceptor {

    /**
     * The Authorization header is added only when both username and password are non-null; if
     * either is null, no credentials are sent.
     */
    public String username;
    public String password;
    public ResponseTransformer responseTransformer = null;
    /**
     * Headers stored by addHeader and sent on every request, after Authorization and before any
     * provider headers.
     */
    public HashMap<String, String> headers = new HashMap<>();
    public HeaderProvider headerProvider;

    public static boolean debugEnabled = false;

    public interface HeaderProvider {

        ConcurrentHashMap<String, String> getHeaders();
    }

    public AuthInterceptor(@Nullable String username, @Nullable String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Writes the body into an in-memory Buffer and decodes it as UTF-8. A null body gives an empty
     * string, and an IOException while writing gives the fixed text "did not work" instead of
     * being thrown.
     */
    public static String bodyToString(final RequestBody request) {
        try (final Buffer buffer = new Buffer()) {
            if (request != null)
                request.writeTo(buffer);
            else return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        if (username != null && password != null) {
            // addHeader appends rather than replaces, so an Authorization header already on the
            // original request stays and a second one is added.
            requestBuilder.addHeader("Authorization", buildAuthHeader());
        }
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (value != null)
                requestBuilder.addHeader(key, value);
        }

        if (headerProvider != null) {

            // The provider is asked again for every request, so its headers can change between
            // calls; copying gives this request a snapshot to iterate.
            ConcurrentHashMap<String, String> hashMapHeaders = new ConcurrentHashMap<>(headerProvider.getHeaders());

            for (String key : hashMapHeaders.keySet()) {
                String value = hashMapHeaders.get(key);
                if (key != null && value != null)
                    requestBuilder.addHeader(key, value);
            }

        }

        Request request = requestBuilder.build();

        // The body is serialised on every request, even when debug logging is off.
        String bodyString = bodyToString(request.body());

        if (debugEnabled) {
            Log.d("SDGHTTPRequest:", bodyString);
        }

        Response response = chain.proceed(request);

        if (response.body() != null) {
            // string() consumes the body stream, so the response has to be rebuilt with a fresh
            // body below; otherwise the caller would get a body that was already read.
            bodyString = response.body().string();

            if (debugEnabled) {
                Log.d("SDGHTTPResponse:", bodyString);
            }

            // Only exactly 200 triggers the transformer, so a 201 or 204 body passes through
            // unchanged and untrimmed.
            if (response.code() == 200) {
                if (responseTransformer != null) {
                    bodyString = responseTransformer.transform(request.url().uri(), bodyString.trim());
                }
            }
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyString)).build();
        }
        return response;
    }

    public final String buildAuthHeader() {
        // Example: username "u" and password "p" encode "u:p" as "dTpw", giving "Basic dTpw".
        // NO_WRAP keeps Base64 from inserting a line break into the header value.
        return "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        headers.put(key, value);
    }

    public void clearHeaders() {
        headers.clear();
    }

    public void removeHeader(@NonNull String key) {
        headers.remove(key);
    }

    public void setDebugEnabled(boolean debugEnabled) {
        // Writes the static field, so the change applies to every AuthInterceptor.
        AuthInterceptor.debugEnabled = debugEnabled;
    }

    public void setResponseTransformer(ResponseTransformer responseTransformer) {
        this.responseTransformer = responseTransformer;
    }

    public void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }
}
