/*
 * Declares the operations a callback-based HTTP client offers: logging, retry, cache and
 * compression switches, a progress listener, cancellation by tag, and busy and cancelled queries.
 * It also covers GET and POST for files, streams, raw data, JSON and multipart uploads. Most
 * request methods take a Context, a URI and RequestParams for the query string. Results come back
 * either through an AsyncHttpResponseHandler or by parsing into a given DSGJsonResponse subclass.
 * createHandler and execute work as a pair: one builds a RequestHandler and the other runs it.
 */
package ae.belvatro.libraryuaepass.network;

import ae.belvatro.libraryuaepass.network.handlers.DSGClientArgs;
import ae.belvatro.libraryuaepass.network.handlers.DSGJsonResponse;
import ae.belvatro.libraryuaepass.network.handlers.RequestHandler;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import k.c_2;
import k.d_2;
import k.e_2;

import u.n0_2;
import u.p0_2;

public interface HttpClientApi {

    void setLogging(boolean enable);

    void cancelByTag(String tag);

    boolean isCancelled();

    void setRetryEnabled(boolean enable);

    void setCacheEnabled(@n0_2 Context context, boolean enable);

    void setCompression(boolean enable);

    void setProgressListener(Context context, c_2.a_2 progressListener);

    /**
     * Results for the file, stream and raw variants arrive only through the supplied
     * AsyncHttpResponseHandler, since these methods return nothing.
     */
    void getFile(@n0_2 Context context, String uri, RequestParams queryParams, AsyncHttpResponseHandler resultsHandler);

    void getStream(String uri, RequestParams queryParams, AsyncHttpResponseHandler resultsHandler);

    void postStream(String uri, RequestParams queryParams, AsyncHttpResponseHandler resultsHandler);

    void getRaw(@n0_2 Context context, String uri, RequestParams queryParams, AsyncHttpResponseHandler resultsHandler);

    void postRaw(@n0_2 Context context, String uri, RequestParams queryParams, AsyncHttpResponseHandler resultsHandler, DSGClientArgs args);

    String getUrl();

    /**
     * The response is parsed into the given DSGJsonResponse subclass rather than returned, so the
     * result reaches the caller through an implementation's own callback path.
     */
    void postAsync(@n0_2 Context context, String uri, d_2 jsonBody, @p0_2 RequestParams queryParams, Class<? extends DSGJsonResponse> responseClass);

    void requestJson(@n0_2 Context context, String uri, c_2 dsgRequestObject, @p0_2 RequestParams queryParams, Class<? extends DSGJsonResponse> responseClass);

    void uploadMultipart(@n0_2 Context context, String uri, c_2 attachments, DSGClientArgs args, @p0_2 RequestParams queryParams,
            Class<? extends DSGJsonResponse> responseClass);

    void postJson(@n0_2 Context context, String uri, d_2 dsgRequestObject, DSGClientArgs args, @p0_2 RequestParams queryParams,
            Class<? extends DSGJsonResponse> responseClass);

    void putJson(@n0_2 Context context, String uri, e_2 dsgRequestObject, RequestParams queryParams);

    RequestHandler createHandler(int requestCode, @p0_2 Object requestTag, String method);

    /**
     * Returns a plain Object, so callers must cast the result to whatever the implementation
     * produces.
     */
    Object execute(@p0_2 RequestHandler requestHandler);

    boolean isBusy();
}
