package ae.belvatro.libraryuaepass.network;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import u.n0_2;
import u.p0_2;

import yz.c0_2;
import yz.h0_2;
import yz.i0_2;
import yz.j0_2;
import yz.k0_2;

/**
 * Adds Basic auth and extra headers to every request, logs request and response bodies when debug
 * is on, and lets a ResponseTransformer rewrite the response body.
 */
public class AuthInterceptor implements c0_2 {

    public String username;
    public String password;
    public ResponseTransformer responseTransformer = null;
    public HashMap<String, String> headers = new HashMap<>();
    public HeaderProvider headerProvider;

    /**
     * This is static, so calling setDebugEnabled on any instance switches logging for all of them.
     */
    public static boolean debugEnabled = false;

    public interface HeaderProvider {

        ConcurrentHashMap<String, String> getHeaders();
    }

    public AuthInterceptor(@p0_2 String username, @p0_2 String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Returns "" for a null body and "did not work" if reading fails.
     */
    public static String bodyToString(final i0_2 request) {
        try (final okio.c_2 buffer = new okio.c_2()) {
            if (request != null)
                request.j(buffer);
            else return "";
            return buffer.P3();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public j0_2 b(@n0_2 c0_2.a_2 chain) throws IOException {
        h0_2.a_2 requestBuilder = chain.n().h();

        // Both credentials must be set; if either is null, no Authorization header is sent.
        if (username != null && password != null) {
            requestBuilder.a("Authorization", buildAuthHeader());
        }
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (value != null)
                requestBuilder.a(key, value);
        }

        if (headerProvider != null) {

            // The provider's map is copied before iterating, so changes it makes during the loop
            // are not seen. Null keys and values are skipped.
            ConcurrentHashMap<String, String> hashMapHeaders = new ConcurrentHashMap<>(headerProvider.getHeaders());

            for (String key : hashMapHeaders.keySet()) {
                String value = hashMapHeaders.get(key);
                if (key != null && value != null)
                    requestBuilder.a(key, value);
            }

        }

        h0_2 request = requestBuilder.b();

        String bodyString = bodyToString(request.a());

        if (debugEnabled) {
            Log.d("SDGHTTPRequest:", bodyString);
        }

        // The body is read into a string below, so the response is rebuilt from that string to
        // keep it readable further down the chain.
        j0_2 response = chain.e(request);

        if (response.a() != null) {
            bodyString = response.a().l3();

            if (debugEnabled) {
                Log.d("SDGHTTPResponse:", bodyString);
            }

            // The transformer only runs when the code equals 200 and receives the trimmed body.
            // Otherwise the body passes through unchanged.
            if (response.Z() == 200) {
                if (responseTransformer != null) {
                    bodyString = responseTransformer.transform(request.k().R(), bodyString.trim());
                }
            }
            response = response.d().b(k0_2.d(response.a().D(), bodyString)).c();
        }
        return response;
    }

    public final String buildAuthHeader() {
        // NO_WRAP keeps the value on one line. For user "user" and password "pass", the header is
        // "Basic dXNlcjpwYXNz".
        return "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    public void addHeader(@n0_2 String key, @n0_2 String value) {
        headers.put(key, value);
    }

    public void clearHeaders() {
        headers.clear();
    }

    public void removeHeader(@n0_2 String key) {
        headers.remove(key);
    }

    public void setDebugEnabled(boolean debugEnabled) {
        AuthInterceptor.debugEnabled = debugEnabled;
    }

    public void setResponseTransformer(ResponseTransformer responseTransformer) {
        this.responseTransformer = responseTransformer;
    }

    public void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }
}
