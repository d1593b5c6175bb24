/*
 * Base for a Retrofit service client built on OkHttp with forgiving Gson parsing. The constructor
 * stores the base URL in a static field and puts one AuthInterceptor into the OkHttpClient. It
 * then registers null-tolerant number and boolean adapters, a list adapter, a Date deserializer
 * and whatever the getTypeAdapters hook returns. Finally it builds Retrofit with a scalars
 * converter ahead of Gson. Subclasses change parsing by overriding getDateFormat and
 * getTypeAdapters. The constructor calls these hooks, so overrides must not depend on subclass
 * fields assigned later. The header, debug, transformer and provider setters all forward to the
 * shared interceptor.
 */
package ae.belvatro.libraryuaepass.network;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

public abstract class SDGAbstractHttpClient {

    /**
     * Static, so constructing a second client overwrites the value getBaseUrl returns for all
     * clients.
     */
    public static String baseUrl;

    public Retrofit retrofit = null;

    public OkHttpClient okHttpClient;

    public AuthInterceptor authInterceptor = null;

    /**
     * Reads the token with nextString, so both 12 and "12" give 12 and "" gives null. Text such as
     * "1.5" fails Integer.parseInt and is rethrown as JsonSyntaxException.
     */
    public static TypeAdapter<Integer> integerAdapter = new TypeAdapter<Integer>() {
        @Override
        public Integer read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                try {
                    String intValue = in.nextString();
                    if ("".equals(intValue)) {
                        return null;
                    }
                    return Integer.parseInt(intValue);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null) out.nullValue();
            else {
                out.value(value);
            }
        }
    };

    /**
     * Works like the integer adapter: 3.25 or "3.25" gives 3.25, "" gives null, and "abc" becomes
     * a JsonSyntaxException.
     */
    public static TypeAdapter<Double> doubleAdapter = new TypeAdapter<Double>() {
        @Override
        public Double read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                try {
                    String doubleValue = in.nextString();
                    if ("".equals(doubleValue)) {
                        return null;
                    }
                    return Double.parseDouble(doubleValue);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }

        @Override
        public void write(JsonWriter out, Double value) throws IOException {
            if (value == null) out.nullValue();
            else {
                out.value(value);
            }
        }
    };

    /**
     * Numbers go through nextInt, so 2 gives true, 0 gives false and 1.5 throws. Only the exact
     * string "1" gives true, so the string "true" reads as false. Objects and arrays throw
     * IllegalStateException.
     */
    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    return in.nextInt() == 0 ? false : true;
                case STRING:
                    return "1".equals(in.nextString());
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    throw new IllegalStateException(
                            "Expected BOOLEAN or NUMBER but was " + in.peek());
            }
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) out.nullValue();
            else {
                out.value(value);
            }
        }
    };

    /**
     * Wraps the single format from getDateFormat. A null there makes DateDeserializer return null
     * for every date.
     */
    public String[] getDateFormats() {

        if (getDateFormat() != null)
            return new String[]{getDateFormat()};
        else
            return null;
    }

    public static TypeAdapter getBooleanAdapter() {
        return booleanAdapter;
    }

    public static TypeAdapter getIntegerAdapter() {
        return integerAdapter;
    }

    public static TypeAdapter getDoubleAdapter() {
        return doubleAdapter;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }


    /**
     * An empty URL throws here, and a null one fails on isEmpty. Retrofit also rejects a base URL
     * whose path does not end in "/".
     */
    public SDGAbstractHttpClient(@NonNull String urlString, @Nullable String username, @Nullable String password) {
        if (urlString.isEmpty()) {
            throw new RuntimeException("baseURL can not be empty");
        } else {
            baseUrl = urlString;
        }

        authInterceptor = new AuthInterceptor(username, password);

        // Write timeout is one minute and read timeout two; the connect timeout stays at OkHttp's
        // default.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(2L, TimeUnit.MINUTES)
                .build();

        // Gson looks up adapters by exact type, so primitive and boxed forms are registered
        // separately. Without the int.class entry, "" would not be tolerated for int fields.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapter(double.class, doubleAdapter)
                .registerTypeAdapter(Double.class, doubleAdapter)
                .registerTypeAdapter(int.class, integerAdapter)
                .registerTypeAdapter(Integer.class, integerAdapter)
                .registerTypeAdapter(Boolean.class, booleanAdapter)
                .registerTypeAdapter(boolean.class, booleanAdapter)
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setLenient()
                .serializeNulls();

        // These are registered after the built-in adapters, so a subclass entry for the same type
        // takes precedence. Each value must be a kind registerTypeAdapter accepts, or Gson throws
        // IllegalArgumentException.
        HashMap<Class, Object> typeAdapters = getTypeAdapters();
        if (typeAdapters != null) {
            for (Class classType : typeAdapters.keySet()) {
                gsonBuilder.registerTypeAdapter(classType, typeAdapters.get(classType));
            }
        }

        // The scalars converter is listed first, so String and primitive bodies are handled as
        // plain text before Gson sees them.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }

    public void addHeader(String key, String value) {
        authInterceptor.addHeader(key, value);
    }

    /**
     * Cancels both queued and running calls on this client's dispatcher.
     */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }


    public <K> K createService(@NonNull Class<K> service) {
        return retrofit.create(service);
    }

    public String getDateFormat() {
        return null;
    }

    public HashMap<Class, Object> getTypeAdapters() {
        return null;
    }

    /**
     * Handles only fields whose raw type is List or ArrayList; returning null lets Gson fall back
     * to its own adapters. A raw List, or an element type that is not a plain Class such as
     * List<List<X>>, fails the cast. That exception is logged and null is returned.
     */
    public final class ArrayAdapterFactory implements TypeAdapterFactory {
        public final String tag;

        public ArrayAdapterFactory() {
            this.tag = ArrayAdapterFactory.class.getName();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public <T> TypeAdapter<T> create(Gson e, TypeToken<T> type) {
            ListTypeAdapter adapter = null;
            try {
                if (type.getRawType() == List.class || type.getRawType() == ArrayList.class) {
                    adapter = new ListTypeAdapter((Class) ((ParameterizedType) type.getType()).getActualTypeArguments()[0]);
                }
            } catch (Exception e2) {
                Log.d(this.tag, e2.getMessage());
            }
            return adapter;
        }
    }

    /**
     * Reads a single value as a one-element list and a JSON null as an empty list, so list fields
     * are never left null by this adapter.
     */
    public final class ListTypeAdapter<T> extends TypeAdapter<List<T>> {
        public Class<T> elementType;

        public ListTypeAdapter(Class<T> elementType) {
            this.elementType = elementType;
        }

        // The element Gson is rebuilt on every call so it uses the same built-in adapters and
        // subclass hooks as the main client, for reading and writing alike.
        private Gson elementGson() {
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .registerTypeAdapterFactory(new ArrayAdapterFactory())
                    .setLenient().serializeNulls()
                    .registerTypeAdapter(double.class, getDoubleAdapter())
                    .registerTypeAdapter(Double.class, getDoubleAdapter())
                    .registerTypeAdapter(int.class, getIntegerAdapter())
                    .registerTypeAdapter(Integer.class, getIntegerAdapter())
                    .registerTypeAdapter(Boolean.class, getBooleanAdapter())
                    .registerTypeAdapter(boolean.class, getBooleanAdapter())
                    .registerTypeAdapter(Date.class, new DateDeserializer());

            HashMap<Class, Object> typeAdapters = getTypeAdapters();
            if (typeAdapters != null) {
                for (Class classType : typeAdapters.keySet()) {
                    gsonBuilder.registerTypeAdapter(classType, typeAdapters.get(classType));
                }
            }

            return gsonBuilder.create();
        }

        @Override
        public List<T> read(JsonReader in) throws IOException {
            List<T> list = new ArrayList<>();
            Gson gson = elementGson();

            switch (in.peek()) {
                case STRING:
                case NUMBER:
                case BOOLEAN:
                    // A lone scalar is wrapped; for example, 5 for a List<Integer> field becomes
                    // [5].
                    list.add(gson.fromJson(in, this.elementType));
                    break;
                case BEGIN_OBJECT:
                    list.add(gson.fromJson(in, this.elementType));
                    break;
                case BEGIN_ARRAY:
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(gson.fromJson(in, this.elementType));
                    }
                    in.endArray();
                    break;
                case NULL:
                    in.nextNull();
                    break;
                // Any other token, such as END_OBJECT, is not consumed and yields an empty list.
                default:
                    break;
            }
            return list;
        }

        @Override
        public void write(JsonWriter out, List<T> value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            Gson gson = elementGson();
            out.beginArray();
            for (Object elementData : value) {
                if (elementData == null) {
                    out.nullValue();
                } else {
                    // Each element is serialised with its runtime class, so fields declared only
                    // on a subclass are still written.
                    gson.toJson(elementData, elementData.getClass(), out);
                }
            }
            out.endArray();
        }
    }

    /**
     * Clears only the headers added through addHeader; the Authorization header and provider
     * headers are unaffected.
     */
    public void clearHeaders() {
        authInterceptor.clearHeaders();
    }

    public void removeHeader(String key) {
        authInterceptor.removeHeader(key);
    }

    public int getRunningCallCount() {
        return okHttpClient.dispatcher().runningCallsCount();
    }

    /**
     * The flag is static in AuthInterceptor, so this turns logging on or off for every client.
     */
    public void setDebug(boolean debug) {
        authInterceptor.setDebugEnabled(debug);
    }

    public void setResponseTransformer(@NonNull ResponseTransformer responseTransformer) {
        authInterceptor.setResponseTransformer(responseTransformer);
    }

    public void setHeaderProvider(AuthInterceptor.HeaderProvider headerProvider) {
        authInterceptor.setHeaderProvider(headerProvider);
    }


    public class DateDeserializer implements JsonDeserializer<Date> {
        public DateDeserializer() {
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // With no formats configured, every date field becomes null whatever its text.
            if (getDateFormats() == null)
                return null;

            // Formats are tried in order and the first successful parse wins.
            // SimpleDateFormat.parse accepts a matching prefix and ignores trailing text.
            // Locale.US keeps month and day names parsing the same on any device locale, and the
            // device's default time zone is used.
            for (String format : getDateFormats()) {
                try {
                    return new SimpleDateFormat(format, Locale.US).parse(json.getAsString());
                } catch (ParseException e) {
                    // try the next format
                }
            }
            // Reached only when every format failed; the message lists the input and all formats
            // tried.
            throw new JsonParseException("Unparseable date: \"" + json.getAsString() + "\". Supported formats: " + Arrays.toString(getDateFormats()));
        }
    }
}
