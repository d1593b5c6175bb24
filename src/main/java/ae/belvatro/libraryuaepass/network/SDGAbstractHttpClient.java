package ae.belvatro.libraryuaepass.network;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.f_2;
import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.s_2;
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
import retrofit2.t_2;

import u.n0_2;
import u.p0_2;

import yz.f0_2;

/**
 * Base for clients that wire one interceptor, one HTTP client and one Retrofit instance together.
 * Subclasses supply date formats and extra adapters through the two hook methods.
 */
public abstract class SDGAbstractHttpClient {

    /**
     * This is static, so each new client overwrites the URL that getBaseUrl returns for every
     * instance.
     */
    public static String baseUrl;

    public t_2 retrofit = null;

    public f0_2 okHttpClient;

    public AuthInterceptor authInterceptor = null;

    /**
     * A JSON null or an empty string reads as null. Any other value is parsed as an int, so "42"
     * gives 42, while "4.2" or "abc" raise JsonSyntaxException.
     */
    public static s_2<Integer> integerAdapter = new s_2<Integer>() {
        @Override
        public Integer e(em.a_2 in) throws IOException {
            if (in.R() == JsonToken.NULL) {
                in.G();
                return null;
            } else {
                try {
                    String intValue = in.J();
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
        public void i(em.c_2 out, Integer value) throws IOException {
            if (value == null) out.w();
            else {
                out.a0(value);
            }
        }
    };

    /**
     * This follows the same rules as integerAdapter but parses a double: "" gives null, "3.5"
     * gives 3.5 and "x" raises JsonSyntaxException.
     */
    public static s_2<Double> doubleAdapter = new s_2<Double>() {
        @Override
        public Double e(em.a_2 in) throws IOException {
            if (in.R() == JsonToken.NULL) {
                in.G();
                return null;
            } else {
                try {
                    String doubleValue = in.J();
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
        public void i(em.c_2 out, Double value) throws IOException {
            if (value == null) out.w();
            else {
                out.a0(value);
            }
        }
    };

    public static final s_2<Boolean> booleanAdapter = new s_2<Boolean>() {
        @Override
        public Boolean e(em.a_2 in) throws IOException {
            // Booleans are taken as they are. For numbers, 0 is false and anything else is true.
            // For strings, only "1" is true, so the string "true" reads as false. Any other token
            // throws.
            switch (in.R()) {
                case BOOLEAN:
                    return in.s();
                case NUMBER:
                    return in.x() == 0 ? false : true;
                case STRING:
                    return "1".equals(in.J());
                case NULL:
                    in.G();
                    return null;
                default:
                    throw new IllegalStateException(
                            "Expected BOOLEAN or NUMBER but was " + in.R());
            }
        }

        @Override
        public void i(em.c_2 out, Boolean value) throws IOException {
            if (value == null) out.w();
            else {
                out.V(value);
            }
        }
    };

    /**
     * Null means no formats are configured, and DateDeserializer then yields null for every date.
     */
    public String[] getDateFormats() {

        if (getDateFormat() != null)
            return new String[]{getDateFormat()};
        else
            return null;
    }

    public static s_2 getBooleanAdapter() {
        return booleanAdapter;
    }

    public static s_2 getIntegerAdapter() {
        return integerAdapter;
    }

    public static s_2 getDoubleAdapter() {
        return doubleAdapter;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }


    public SDGAbstractHttpClient(@n0_2 String urlString, @p0_2 String username, @p0_2 String password) {
        // An empty URL is rejected here, and a null one fails here with NullPointerException.
        if (urlString.isEmpty()) {
            throw new RuntimeException("baseURL can not be empty");
        } else {
            baseUrl = urlString;
        }

        // Basic auth is added per request only when both credentials are non-null.
        authInterceptor = new AuthInterceptor(username, password);

        okHttpClient = new f0_2.b_2()
                .a(authInterceptor)
                .i(1L, TimeUnit.MINUTES)
                .C(2L, TimeUnit.MINUTES)
                .d();

        f_2 gsonBuilder = new f_2()
                .l(new ArrayAdapterFactory())
                .k(double.class, doubleAdapter)
                .k(Double.class, doubleAdapter)
                .k(int.class, integerAdapter)
                .k(Integer.class, integerAdapter)
                .k(Boolean.class, booleanAdapter)
                .k(boolean.class, booleanAdapter)
                .k(Date.class, new DateDeserializer())
                .v()
                .n();

        // Subclass adapters are added after the built-in ones, and a null map means no extras.
        // This hook runs during construction, before subclass fields are initialized, so overrides
        // must not depend on those fields.
        HashMap<Class, Object> typeAdapters = getTypeAdapters();
        if (typeAdapters != null) {
            for (Class classType : typeAdapters.keySet()) {
                gsonBuilder.k(classType, typeAdapters.get(classType));
            }
        }

        // The scalars converter is listed before the JSON one, so plain string bodies are not run
        // through JSON parsing.
        retrofit = new t_2.b_2()
                .c(baseUrl)
                .j(okHttpClient)
                .b(ScalarsConverterFactory.create())
                .b(i10.a_2.b(gsonBuilder.d()))
                .f();
    }

    public void addHeader(String key, String value) {
        authInterceptor.addHeader(key, value);
    }

    public void cancelAll() {
        okHttpClient.k().a();
    }


    public <K> K createService(@n0_2 Class<K> service) {
        return retrofit.g(service);
    }

    /**
     * Override this to supply a single date pattern, which is parsed with Locale.US.
     */
    public String getDateFormat() {
        return null;
    }

    /**
     * Override this to map classes to extra adapters. The map is read when the client is built and
     * again each time a list is read.
     */
    public HashMap<Class, Object> getTypeAdapters() {
        return null;
    }

    /**
     * Only List and ArrayList are handled. Any other type yields null, and so does an element type
     * that is not a plain Class, such as List<List<String>>; that failure is logged.
     */
    public final class ArrayAdapterFactory implements com.google.gson.t_2 {
        public final String tag;

        public ArrayAdapterFactory() {
            this.tag = ArrayAdapterFactory.class.getName();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public <T> s_2<T> a(com.google.gson.e_2 e, dm.a_2<T> type) {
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

    public final class ListTypeAdapter<T> extends s_2<List<T>> {
        public Class<T> elementType;

        public ListTypeAdapter(Class<T> elementType) {
            this.elementType = elementType;
        }

        @Override
        public List<T> e(em.a_2 in) throws IOException {
            // The element reader is rebuilt on every call so it uses the same built-in adapters
            // and subclass hooks as the main client.
            List<T> list = new ArrayList<>();
            f_2 gsonBuilder = new f_2()
                    .l(new ArrayAdapterFactory())
                    .v().n()
                    .k(double.class, getDoubleAdapter())
                    .k(Double.class, getDoubleAdapter())
                    .k(int.class, getIntegerAdapter())
                    .k(Integer.class, getIntegerAdapter())
                    .k(Boolean.class, getBooleanAdapter())
                    .k(boolean.class, getBooleanAdapter())
                    .k(Date.class, new DateDeserializer());

            HashMap<Class, Object> typeAdapters = getTypeAdapters();
            if (typeAdapters != null) {
                for (Class classType : typeAdapters.keySet()) {
                    gsonBuilder.k(classType, typeAdapters.get(classType));
                }
            }

            com.google.gson.e_2 gson = gsonBuilder.d();

            // A lone scalar or object is wrapped as a one-element list, so both "x" and ["x"] read
            // as a list. Any other token gives an empty list.
            switch (in.R()) {
                case STRING:
                case NUMBER:
                case BOOLEAN:
                    list.add(gson.k(in, this.elementType));
                    break;
                case BEGIN_OBJECT:
                    list.add(gson.k(in, this.elementType));
                    break;
                case BEGIN_ARRAY:
                    in.a();
                    while (in.i()) {
                        list.add(gson.k(in, this.elementType));
                    }
                    in.f();
                    break;
                default:
                    break;
            }
            return list;
        }

        @Override
        public void i(em.c_2 out, List<T> value) throws IOException {
            com.google.gson.e_2 gson = new f_2()
                    .l(new ArrayAdapterFactory())
                    .v().n()
                    .k(double.class, getDoubleAdapter())
                    .k(Double.class, getDoubleAdapter())
                    .k(int.class, getIntegerAdapter())
                    .k(Integer.class, getIntegerAdapter())
                    .k(Boolean.class, getBooleanAdapter())
                    .k(boolean.class, getBooleanAdapter())
                    .k(Date.class, new DateDeserializer())
                    .d();
            out.c();
            // Each element is written using its runtime class, so subclass fields are included.
            for (Object elementData : value) {
                gson.E(elementData, elementData.getClass(), out);
            }
            out.f();
        }
    }

    public void clearHeaders() {
        authInterceptor.clearHeaders();
    }

    public void removeHeader(String key) {
        authInterceptor.removeHeader(key);
    }

    public int getRunningCallCount() {
        return okHttpClient.k().o();
    }

    public void setDebug(boolean debug) {
        authInterceptor.setDebugEnabled(debug);
    }

    public void setResponseTransformer(@n0_2 ResponseTransformer responseTransformer) {
        authInterceptor.setResponseTransformer(responseTransformer);
    }

    public void setHeaderProvider(AuthInterceptor.HeaderProvider headerProvider) {
        authInterceptor.setHeaderProvider(headerProvider);
    }


    /**
     * Tries each format in order and returns the first successful parse. If no formats are
     * configured it returns null, and if none match, the JsonParseException lists the supported
     * patterns.
     */
    public class DateDeserializer implements j_2<Date> {
        public DateDeserializer() {
        }

        @Override
        public Date a(k_2 json, Type typeOfT, i_2 context) throws JsonParseException {
            if (getDateFormats() == null)
                return null;

            for (String format : getDateFormats()) {
                try {
                    return new SimpleDateFormat(format, Locale.US).parse(json.x());
                } catch (ParseException e) {
                    // try the next format
                }
            }
            throw new JsonParseException("Unparseable date: \"" + json.x() + "\". Supported formats: " + Arrays.toString(getDateFormats()));
        }
    }
}
