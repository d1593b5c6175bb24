package ae.belvatro.libraryuaepass.network;

import ae.belvatro.libraryuaepass.network.handlers.DSGClientArgs;
import ae.belvatro.libraryuaepass.network.handlers.DSGJsonResponse;
import ae.belvatro.libraryuaepass.network.handlers.ResponseArgs;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import json.JsonReader;
import json.JsonWriter;

import callbacks.HeaderPair;
import callbacks.ResponseCallback;
import callbacks.StreamCallback;
import callbacks.TextCallback;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Base HTTP client that maps JSON responses to DSGJsonResponse models.
 */
@Deprecated
public abstract class AbstractHttpClient extends AsyncHttpClient implements HttpClientApi {

    /**
     * Sent by postJson; postEntity and postEntityWithParams send plain "application/json" without
     * the charset.
     */
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
    public static final String TAG = AbstractHttpClient.class.getName();

    /**
     * The context.
     */
    public Context context;

    /**
     * Base Url.
     */
    public String baseUrl = null;

    /**
     * The cancelled.
     */
    public boolean cancelled = false;

    /**
     * Logging.
     */
    public boolean logging = false;

    /**
     * The transform responses.
     */
    public boolean transformResponses = false;

    /**
     * Instantiates a new AbstractHttpClient.
     */
    public AbstractHttpClient(final Context context) {
        // AsyncHttpClient timeouts are in milliseconds, so 60000 is 60 seconds.
        setTimeout(60000);
        setMaxConnections(50);
        this.context = context;
    }

    /**
     * Integer adapter.
     */
    public static TypeAdapter<Integer> INTEGER_ADAPTER = new TypeAdapter<Integer>() {
        @Override
        public Integer read(JsonReader in) throws IOException {
            // A JSON null must be consumed with nextNull before returning, or the reader stays on
            // that token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String x = in.nextString();
                // An empty string maps to null instead of a parse error; text such as "12.5" or
                // "abc" fails parseInt and is rethrown as JsonSyntaxException.
                if ("".equals(x)) {
                    return null;
                }
                return Integer.parseInt(x);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }
    };

    /**
     * Double adapter.
     */
    public static TypeAdapter<Double> DOUBLE_ADAPTER = new TypeAdapter<Double>() {
        @Override
        public Double read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                String x = in.nextString();
                // Same rule as the integer adapter: "" gives null, "1.5" gives 1.5, and
                // non-numeric text gives a JsonSyntaxException.
                if ("".equals(x)) {
                    return null;
                }
                return Double.parseDouble(x);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }
    };

    /**
     * Boolean adapter.
     */
    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    // Any non-zero number is true, so 0 gives false and 2 gives true.
                    return in.nextInt() != 0;
                case STRING:
                    // Only the exact string "1" is true; "true", "0" and "yes" all give false.
                    return "1".equals(in.nextString());
            }
            // Arrays, objects and any other token end up here.
            throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }
    };


    /**
     * Parses the array.
     *
     * @param clazz   the clazz
     * @param content the content
     * @return the DSG json response[]
     */
    public final DSGJsonResponse[] parseArray(Class<? extends DSGJsonResponse> clazz, String content) {
        // The one-element array only supplies the array class of clazz, so Gson builds a typed
        // array such as Foo[] rather than Object[].
        return (DSGJsonResponse[]) createGson().fromJson(content, Array.newInstance(clazz, 1).getClass());
    }

    /**
     * Parses the object.
     *
     * @param clazz   the clazz
     * @param content the content
     * @return the DSG json response
     */
    public DSGJsonResponse parseObject(Class<? extends DSGJsonResponse> clazz, String content) {
        // A fresh Gson is built per call, so overrides of configureGson or getBaseUrl apply to the
        // next parse.
        return (DSGJsonResponse) createGson().fromJson(content, clazz);
    }

    /**
     * To json.
     *
     * @param response the response
     * @return the string
     */
    public String toJson(DSGJsonResponse response) {
        return createGson().toJson(response);
    }

    /**
     * Override this method to handle failures in a custom manner.
     *
     * @param context   the context
     * @param RESTcall  the REsTcall
     * @param clazz     the clazz
     * @param exception the exception
     * @param handler   the handler
     * @param args      the args
     */
    public void onFailure(@NonNull Context context, String RESTcall, Class<? extends DSGJsonResponse> clazz, Throwable exception, ResponseCallback handler, DSGClientArgs args) {
        // Failures are dropped without notice while the client is cancelled or when no handler is
        // given.
        if (!isCancelled()) {
            if (handler != null) {
                handler.onError(context, args, exception);
            }
        }
    }

    /**
     * Create Gson.
     *
     * @return the Gson instance
     */
    public Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Registered for both primitive and boxed types so fields declared either way go through
        // the same adapters.
        builder.registerTypeAdapter(double.class, DOUBLE_ADAPTER);
        builder.registerTypeAdapter(Double.class, DOUBLE_ADAPTER);
        builder.registerTypeAdapter(int.class, INTEGER_ADAPTER);
        builder.registerTypeAdapter(Integer.class, INTEGER_ADAPTER);
        builder.registerTypeAdapter(Boolean.class, BOOLEAN_ADAPTER);
        builder.registerTypeAdapter(boolean.class, BOOLEAN_ADAPTER);
        // Deserializer and serializer are registered separately; both read their format at use
        // time, not when registered.
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        builder.registerTypeAdapter(Date.class, new DateSerializer());
        builder.n();
        // Runs after the defaults and before create(), since builder changes made after create()
        // don't reach the returned Gson.
        this.configureGson(builder);
        return builder.create();
    }

    /**
     * Get date formats.  Returns the single date format if one is provided, otherwise null.
     *
     * @return the string[]
     */
    public String[] getDateFormats() {
        // The single date format is whatever getBaseUrl returns, not the baseUrl field; with the
        // default null, Date values deserialize to null.
        if (this.getBaseUrl() != null) {
            return new String[]{getBaseUrl()};
        }
        return null;
    }

    /**
     * Override to configure the Gson builder.
     *
     * @param builder the builder
     */
    public void configureGson(@NonNull GsonBuilder builder) {
    }

    /**
     * Post json body.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param json     the json
     * @param handler  the handler
     * @param clazz    the clazz
     */
    public void postJsonBody(@NonNull Context context, String RESTcall, DSGJsonResponse json, ResponseCallback handler, Class<? extends DSGJsonResponse> clazz) {
        // StringEntity(String) can throw UnsupportedEncodingException; that path reports through
        // handleError with null args.
        try {
            String jsonText = toJson(json);
            postEntity(context, RESTcall, new StringEntity(jsonText), handler, clazz);
        } catch (UnsupportedEncodingException e) {
            Log.d(TAG, e.getMessage());
            this.handleError(context, RESTcall, clazz, e, handler);
        }
    }

    /**
     * Post entities with params
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param entity   the entity
     * @param handler  the handler
     * @param clazz    the clazz
     */
    public void postEntityWithParams(@NonNull Context context, String RESTcall, RequestParams params, HttpEntity entity, ResponseCallback handler, Class<? extends DSGJsonResponse> clazz) {
        // Clears an earlier cancel so this request's callbacks are not suppressed by isCancelled.
        cancelled = false;

        // Must come before adding Content-Type: applyCustomHeaders may remove all headers, which
        // would drop one added earlier.
        applyCustomHeaders();
        addHeader("Content-Type", "application/json");
        // params must be non-null, since buildUrlWithParams calls toString on it.
        post(context, buildUrlWithParams(RESTcall, params), entity, "application/json", new AsyncHttpResponseHandler() {
            public void b(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            public void c(int statusCode, Header[] headers, byte[] responseBody) {
                handleResponseBytes(context, responseBody, handler, RESTcall, clazz);
            }

            public void a(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // The error body is decoded with the platform default charset; a missing body
                // gives null text.
                String errorText = errorResponse != null ? new String(errorResponse) : null;
                AbstractHttpClient.this.onFailure(context, RESTcall, clazz, e, handler, createHandler(statusCode, headers, errorText));
            }
        });

    }

    /**
     * Post entity.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param entity   the entity
     * @param handler  the handler
     * @param clazz    the clazz
     */
    public void postEntity(@NonNull Context context, String RESTcall, HttpEntity entity, ResponseCallback handler, Class<? extends DSGJsonResponse> clazz) {
        // Same cancel reset and header order as postEntityWithParams.
        cancelled = false;

        applyCustomHeaders();
        addHeader("Content-Type", "application/json");
        post(context, buildUrl(RESTcall), entity, "application/json", new AsyncHttpResponseHandler() {
            public void b(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            public void c(int statusCode, Header[] headers, byte[] responseBody) {
                handleResponseBytes(context, responseBody, handler, RESTcall, clazz);
            }

            public void a(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                String errorText = errorResponse != null ? new String(errorResponse) : null;
                AbstractHttpClient.this.onFailure(context, RESTcall, clazz, e, handler, createHandler(statusCode, headers, errorText));
            }
        });
    }

    /**
     * Handle response bytes.
     *
     * @param context  the context
     * @param bytes    the bytes
     * @param handler  the handler
     * @param args     the args
     * @param RESTcall the REsTcall
     * @param clazz    the clazz
     */
    public void handleResponse(@NonNull Context context, byte[] bytes, ResponseCallback handler, DSGClientArgs args, String RESTcall, Class<? extends DSGJsonResponse> clazz) {
        // Nothing is delivered while cancelled or without a handler, including parse errors.
        if (!isCancelled()) {
            if (handler != null) {
                // bytes must be non-null; the text uses the platform default charset.
                final String text = new String(bytes);
                String transformed = text;

                // package transformations
                if (transformResponses) {
                    // Transform failures reach the handler as a plain ClassCastException without
                    // the original cause.
                    try {
                        transformed = this.transform(transformed, RESTcall);
                    } catch (Exception e) {
                        handler.onError(context, args, new ClassCastException());
                        return;
                    }
                }

                // A null clazz means the body is not parsed and success is reported with a null
                // model.
                if (clazz == null) {
                    handler.onSuccess(null, args);
                } else {
                    // A blank body yields a default instance from the no-arg constructor; if that
                    // can't be built, the blank text falls through to the parser below.
                    if (NetworkUtils.isBlank(transformed)) {
                        try {
                            handler.onSuccess(clazz.newInstance(), args);
                            return;
                        }
                        catch (InstantiationException e) {
                            Log.d(TAG, e.getMessage());
                        }
                        catch (IllegalAccessException e) {
                            Log.d(TAG, e.getMessage());
                        }
                    }

                    // Only a leading "[" selects array parsing; whitespace before it sends the
                    // text down the object path.
                    boolean isArray = transformed.startsWith("[");
                    try {
                        if (isArray) {
                            handler.onSuccessList(parseArray(clazz, transformed), args);
                        } else {
                            handler.onSuccess(parseObject(clazz, transformed), args);
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a malformed body, reaches the handler as a
                        // ClassCastException with no cause.
                        Log.d(TAG, e.getMessage());
                        handler.onError(context, args, new ClassCastException());
                    }
                }
            }
        }
    }

    /**
     * Handle error.  Override to control error handling.
     *
     * @param context  the context
     * @param RESTcall the rESTcall
     * @param json     the json
     * @param t        the t
     * @param handler  the handler
     */
    public void handleError(@NonNull Context context, String RESTcall, Class<? extends DSGJsonResponse> json, Throwable t, ResponseCallback handler) {
        onFailure(context, RESTcall, json, t, handler, null);
    }

    /**
     * Override to provide response transformations.
     *
     * @param data     the data
     * @param RESTcall the REsTcall
     * @return the transformed data
     * @throws Exception the exception
     */
    public String transform(String data, String RESTcall) throws Exception {
        return data;
    }

    /**
     * Build url.
     *
     * @param endpoint the endpoint
     * @return the string
     */
    public final String buildUrl(String endpoint) {
        // Plain concatenation with no separator: base "a/" and endpoint "b" give "a/b", base "a"
        // gives "ab". A null baseUrl yields a URL starting with "null".
        return baseUrl + endpoint;
    }

    /**
     * Get context.
     *
     * @return the context
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Override to provide the date format used for serialising and parsing dates.
     *
     * @return the date format
     */
    public String getBaseUrl() {
        // Not read by buildUrl or getUrl; those use the baseUrl field.
        return null;
    }

    /**
     * Override to provide default headers.
     *
     * @return the default headers
     */
    public List<Header> getDefaultHeaders() {
        // Null or an empty list leaves the client's current headers untouched.
        return null;
    }

    /**
     * Create a new instance of request parameters.
     *
     * @return the request params
     */
    public RequestParams newParams() {
        return new RequestParams();
    }

    /**
     * Apply custom headers.
     */
    public final void applyCustomHeaders() {
        // A non-empty list replaces every client-wide header, including a Content-Type added by an
        // earlier request.
        List<Header> headers = this.getDefaultHeaders();
        if (headers != null && !headers.isEmpty()) {
            removeAllHeaders();
            for (Header header : headers) {
                addHeader(header.getName(), header.getValue());
            }
        }
    }

    /**
     * Get with args.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     * @param args     the args
     */
    public void getWithArgs(@NonNull Context context, String RESTcall, RequestParams params, AsyncHttpResponseHandler handler, DSGClientArgs args) {
        cancelled = false;
        // args must be null or a ResponseArgs, or the cast throws ClassCastException; null args
        // send no per-request headers. Custom headers are not applied here.
        super.get(context, buildUrl(RESTcall), (Header[]) toHeaders((ResponseArgs) args), params, handler);
    }

    /**
     * Get with params.
     *
     * @param context the context
     * @param handler the handler
     * @param params  the params
     * @param clazz   the clazz
     */
    public void getWithParams(@NonNull Context context, ResponseCallback handler, RequestParams params, Class<? extends DSGJsonResponse> clazz) {
        // An empty endpoint sends the request to baseUrl itself.
        uploadMultipart(context, "", handler, null, params, clazz);
    }

    /**
     * Get without params.
     *
     * @param context the context
     * @param handler the handler
     * @param clazz   the clazz
     */
    public void getWithoutParams(@NonNull Context context, ResponseCallback handler, Class<? extends DSGJsonResponse> clazz) {
        // Same as getWithParams, with no query parameters.
        uploadMultipart(context, "", handler, null, null, clazz);
    }

    /**
     * Get data.
     *
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     */
    public void getRequest(String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        cancelled = false;
        applyCustomHeaders();
        super.get(buildUrl(RESTcall), params, handler);
    }

    /**
     * Post with context.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     */
    public void postRequest(@NonNull Context context, String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        cancelled = false;
        applyCustomHeaders();
        super.post(context, buildUrl(RESTcall), params, handler);
    }

    /**
     * Post without context.
     *
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     */
    public void postRequestNoContext(String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        cancelled = false;
        applyCustomHeaders();
        super.post(buildUrl(RESTcall), params, handler);
    }

    /**
     * Build url.
     *
     * @param resource the resource
     * @param params   the params
     * @return the string
     */
    public final String buildUrlWithParams(String resource, RequestParams params) {
        // Base "a/", resource "b" and params rendering as "x=1" give "a/b?x=1". The "?" is added
        // even when params is empty.
        return buildUrl(resource) + "?" + params.toString();
    }

    /**
     * Post params and parse the response.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     * @param clazz    the clazz
     */
    public void postWithParams(@NonNull Context context, String RESTcall, RequestParams params, ResponseCallback handler, Class<? extends DSGJsonResponse> clazz) {
        // Status and headers are passed on but no body text, unlike the failure path.
        postParams(context, RESTcall, params, new AsyncHttpResponseHandler() {
            public void c(int statusCode, Header[] headers, byte[] responseBody) {
                handleResponse(context, responseBody, handler, createHandler(statusCode, headers, null), RESTcall, clazz);
            }

            public void a(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                String errorText = errorResponse != null ? new String(errorResponse) : null;
                AbstractHttpClient.this.onFailure(context, RESTcall, clazz, e, handler, createHandler(statusCode, headers, errorText));
            }
        });
    }

    /**
     * Set basic credentials for all requests.  If not set, there will be none.
     *
     * @param username the username
     * @param password the password
     */
    public void setCredentials(String username, String password) {
        super.setBasicAuth(username, password);
    }

    /**
     * Platform behaviour for byte content argument.
     *
     * @param context        the context
     * @param responseBody   the response body
     * @param clientCallback the client callback
     * @param requestUrl     the request url
     * @param requestModel   the request model
     */
    public void handleResponseBytes(@NonNull Context context, byte[] responseBody, ResponseCallback clientCallback, String requestUrl, Class<? extends DSGJsonResponse> requestModel) {
        // No response args reach the handler from this path.
        handleResponse(context, responseBody, clientCallback, null, requestUrl, requestModel);
    }

    /**
     * Requests json without client args.
     *
     * @param context  the context
     * @param RESTcall the rESTcall
     * @param handler  the handler
     * @param params   the params
     * @param clazz    the clazz
     */
    @Override
    public void requestJson(@NonNull Context context, String RESTcall, ResponseCallback handler, @Nullable RequestParams params, Class<? extends DSGJsonResponse> clazz) {
        uploadMultipart(context, RESTcall, handler, null, params, clazz);
    }

    /**
     * Gets without client args.
     *
     * @param context  the context
     * @param RESTcall the rESTcall
     * @param params   the params
     * @param handler  the handler
     */
    @Override
    public void getRaw(@NonNull Context context, String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        // Routes through postRaw to getWithArgs with null args, so the request goes out without
        // per-request headers.
        postRaw(context, RESTcall, params, handler, null);
    }

    /**
     * Get the base url.
     *
     * @return the url
     */
    @Override
    public String getUrl() {
        return this.baseUrl;
    }

    /**
     * Called with request progress.
     *
     * @param context  the context
     * @param progress the progress
     */
    @Override
    public void setProgressListener(Context context, StreamCallback.Progress progress) {

    }

    /**
     * Gets with client args.
     *
     * @param context  the context
     * @param RESTcall the rESTcall
     * @param params   the params
     * @param handler  the handler
     * @param args     the args
     */
    @Override
    public void postRaw(@NonNull Context context, String RESTcall, RequestParams params, AsyncHttpResponseHandler handler, DSGClientArgs args) {
        // Goes to getWithArgs, so the request is sent with AsyncHttpClient get.
        getWithArgs(context, RESTcall, params, handler, args);
    }

    /**
     * Requests json with a stream callback.
     *
     * @param context      the context
     * @param RESTcall     the REsTcall
     * @param callback     the callback
     * @param params       the params
     * @param responseType the response type
     */
    @Override
    public void postAsync(@NonNull Context context, String RESTcall, StreamCallback callback, @Nullable RequestParams params, Class<? extends DSGJsonResponse> responseType) {
        postJson(context, RESTcall, callback, null, params, responseType);
    }

    /**
     * Requests the response as text.
     *
     * @param context the context
     * @param url     the url
     * @param handler the handler
     * @param json    the params
     */
    @Override
    public void putJson(@NonNull Context context, String url, final TextCallback handler, RequestParams json) {
        // Raw response text goes to the handler without JSON parsing; calls are skipped while
        // cancelled or without a handler.
        postRaw(context, url, json, new AsyncHttpResponseHandler() {

            public void c(int statusCode, Header[] headers, byte[] responseBody) {
                if (!AbstractHttpClient.this.isCancelled()) {
                    if (handler != null) {
                        final String text = new String(responseBody);
                        handler.onSuccess(text);
                    }
                }
            }

            public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (!AbstractHttpClient.this.isCancelled()) {
                    if (handler != null) {
                        handler.onError(error);
                    }
                }
            }

            public void b(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }
        }, null);
    }

    /**
     * Post without context.
     *
     * @param RESTcall the rESTcall
     * @param params   the params
     * @param handler  the handler
     */
    @Override
    public void postStream(String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        postRequestNoContext(RESTcall, params, handler);
    }

    /**
     * Gets without context.
     *
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     */
    @Override
    public void getStream(String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        getRequest(RESTcall, params, handler);
    }

    /**
     * Post with context.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param params   the params
     * @param handler  the handler
     */
    @Override
    public void postParams(@NonNull Context context, String RESTcall, RequestParams params, AsyncHttpResponseHandler handler) {
        postRequest(context, RESTcall, params, handler);
    }

    /**
     * Requests json and parses the response.
     *
     * @param context  the context
     * @param RESTcall the REsTcall
     * @param callback the callback
     * @param args     the args
     * @param params   the params
     * @param clazz    the clazz
     */
    @Override
    public void postJson(@NonNull Context context, String RESTcall, final StreamCallback callback, DSGClientArgs args, @Nullable RequestParams params, Class<? extends DSGJsonResponse> clazz) {
        // Custom headers are applied here because getWithArgs, reached through postRaw, does not
        // apply them.
        applyCustomHeaders();
        // Added after applyCustomHeaders so its header reset cannot remove it; it stays on the
        // client for later requests too.
        addHeader("Content-Type", JSON_CONTENT_TYPE);

        postRaw(context, RESTcall, params, new AsyncHttpResponseHandler() {
          public void c(int statusCode, Header[] headers, byte[] responseBody) {
              handleResponse(context, responseBody, callback, createHandler(statusCode, headers, null), RESTcall, clazz);
          }

            public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {

                // With the logging flag on, the error body and the full request URL are logged
                // before the failure is reported.
                if (isBusy()) {
                    if (responseBody != null) {
                        String text = new String(responseBody);
                        Log.i(AbstractHttpClient.this.getClass().getName(), text);
                    }
                    String transformed = resolveUrl(AbstractHttpClient.this, RESTcall);
                    Log.i(AbstractHttpClient.this.getClass().getName(), transformed);
                }

                String errorText = responseBody != null ? new String(responseBody) : null;
                AbstractHttpClient.this.onFailure(context, RESTcall, clazz, e, callback, createHandler(statusCode, headers, errorText));
            }

            public void b(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // callback must be non-null here, since it is called without a check.
                callback.onProgress(StreamCallback.Progress.of(bytesWritten, totalSize));
            }
        }, args);
    }

    /**
     * Sets the base url.
     *
     * @param tag the base url
     */
    @Override
    public void cancelByTag(String tag) {
        // Later buildUrl calls use this value; requests already started keep the URL they were
        // built with.
        baseUrl = tag;
    }

    /**
     * Handle converting HeaderPair[] to Header[].
     *
     * @param arg the arg
     * @return the headers
     */
    @Override
    @Nullable
    public Object toHeaders(@Nullable final ResponseArgs arg) {
        // Null args or null headers give a null header array, meaning no per-request headers.
        if (arg == null || arg.getHeaders() == null) {
            return null;
        }
        HeaderPair[] php = arg.getHeaders();
        // One BasicHeader per pair, in the same order and count.
        Header[] h = new Header[php.length];
        for (int i = 0; i < h.length; i++) {
            h[i] = new BasicHeader(php[i].getName(),
                    php[i].getValue());
        }
        return h;
    }

    /**
     * Requests json and forwards the results to the handler.
     *
     * @param context  the context
     * @param RESTcall the rESTcall
     * @param handler  the handler
     * @param args     the args
     * @param params   the params
     * @param clazz    the clazz
     */
    @Override
    public void uploadMultipart(@NonNull Context context, String RESTcall, @Nullable final ResponseCallback handler, DSGClientArgs args, @Nullable RequestParams params, Class<? extends DSGJsonResponse> clazz) {
        // Wraps the handler so a null handler is tolerated for every callback.
        postJson(context, RESTcall, new StreamCallback() {
            @Override
            public void onSuccess(DSGJsonResponse response, DSGClientArgs args) {
                if (handler != null) {
                    handler.onSuccess(response, args);
                }
            }

            @Override
            public void onError(Context context, DSGClientArgs args, Throwable exception) {
                if (handler != null) {
                    handler.onError(context, args, exception);
                }
            }

            @Override
            public void onProgress(Progress progress) {
                // setProgressListener does nothing unless a subclass overrides it; dispatch still
                // runs.
                setProgressListener(context, progress);
                progress.dispatch();
            }

            @Override
            public void onSuccessList(DSGJsonResponse[] responses, DSGClientArgs args) {
                if (handler != null) {
                    handler.onSuccessList(responses, args);
                }
            }
        }, args, params, clazz);
    }

    /**
     * Creates the response args from the status code, headers and body text.
     *
     * @param statusCode the status code
     * @param headers    the headers
     * @param text       the text
     * @return the response args
     */
    @Override
    @Nullable
    public ResponseArgs createHandler(int statusCode, @Nullable Object headers, String text) {
        // headers must be null or a Header[]; anything else fails this cast.
        Header[] hs = (Header[]) headers;
        // With null headers the body text is dropped, since the two-argument ResponseArgs is used.
        if (headers == null) {
            return new ResponseArgs(statusCode, null);
        }
        HeaderPair[] php = new HeaderPair[hs.length];
        for (int i = 0; i < hs.length; i++) {
            php[i] = HeaderPair.of(hs[i].getName(), hs[i].getValue());
        }
        return new ResponseArgs(statusCode, php, text);
    }

    /**
     * Cancels the requests of the given context and marks the client as cancelled.
     *
     * @param context          the context
     * @param isCacheEnabled   whether running requests may be interrupted
     */
    @Override
    public void setCacheEnabled(@NonNull Context context, boolean isCacheEnabled) {
        super.cancelRequests(context, isCacheEnabled);
        // Stays set until a method that starts a request resets it, so callbacks of requests that
        // still complete are suppressed meanwhile.
        cancelled = true;
    }

    /**
     * Checks if is cancelled.
     *
     * @return true, if is cancelled
     */
    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Checks if failure logging is enabled.
     *
     * @return true, if logging is enabled
     */
    @Override
    public boolean isBusy() {
        // Returns the logging flag that postJson uses to log failed requests.
        return logging;
    }

    /**
     * Sets whether responses are transformed before parsing.
     *
     * @param debugMode the transform flag
     */
    @Override
    public void setLogging(boolean debugMode) {
        // Controls transformResponses, so handleResponse runs transform only after this was set
        // true.
        transformResponses = debugMode;
    }

    /**
     * Sets the cancelled flag.
     *
     * @param retryEnabled the cancelled flag
     */
    @Override
    public void setRetryEnabled(boolean retryEnabled) {
        // Passing true suppresses callbacks like a cancel without cancelling any request; the next
        // request-starting call resets it to false.
        cancelled = retryEnabled;
    }

    /**
     * Sets the logging flag.
     *
     * @param compressionEnabled the logging flag
     */
    @Override
    public void setCompression(boolean compressionEnabled) {
        // Sets the flag read by isBusy.
        logging = compressionEnabled;
    }

    /**
     * The Class DateDeserializer.
     */
    public class DateDeserializer implements JsonDeserializer<Date> {

        /**
         * Instantiates a new date deserializer.
         */
        public DateDeserializer() {

        }

        /**
         * Parses the date with the supported date formats.
         *
         * @param json    the json
         * @param type    the type
         * @param context the context
         * @return the date
         * @throws JsonParseException the json parse exception
         */
        @Override
        public Date deserialize(JsonElement json, Type type,
                      JsonDeserializationContext context) throws JsonParseException {

            // No format configured means every date reads as null instead of failing.
            if (getDateFormats() == null) {
                return null;
            }

            // Formats are tried in order and the first that parses wins.
            for (String format : getDateFormats()) {
                try {
                    // Locale.US keeps month and day names parsing the same under every device
                    // locale. A new formatter per call means none is shared across threads. parse
                    // reads from the start and ignores trailing text.
                    return new SimpleDateFormat(format, Locale.US).parse(json.getAsString());
                } catch (ParseException e) {
                }
            }

            // Reached only when every format failed.
            throw new JsonParseException("Unparseable date: \""
                    + json.getAsString() + "\". Supported formats: " + Arrays.toString(getDateFormats()));
        }
    }

    /**
     * The Class DateSerializer.
     */
    public class DateSerializer implements JsonSerializer<Date> {

        /**
         * Instantiates a new date serializer.
         */
        public DateSerializer() {
        }

        /**
         * Formats the date with the date format.
         *
         * @param date    the date
         * @param type    the type
         * @param context the context
         * @return the json element
         */
        @Override
        public JsonElement serialize(Date date, Type type,
                                JsonSerializationContext context) {
            // With no format the serializer returns null for the date.
            if (getBaseUrl() != null) {
                return new JsonPrimitive(new SimpleDateFormat(getBaseUrl(), Locale.US).format(date));
            }
            return null;
        }
    }

    /**
     * Static so the failure handler in postJson can log the same URL the request was built with.
     */
    public static String resolveUrl(AbstractHttpClient client, String restCall) {
        return client.buildUrl(restCall);
    }
}
