/*
 * Plain holder of a response's headers map, status code and body of type T, all public and
 * mutable.
 */
package app.http;

import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class ValueHolder<T> {

    public Map<String, List<String>> headers;
    public int code;
    public T body;

    public ValueHolder(Map<String, List<String>> headers, int code, T body) {
        this.headers = headers;
        this.code = code;
        this.body = body;
    }

    /**
     * Yields the first value for key, or null if the key is missing or its list is empty, e.g.
     * {"A":["x","y"]} gives "x"; matching is exact, so letter case matters.
     */
    @Nullable
    public String firstValue(String key) {
        if (headers.containsKey(key)) {
            List<String> values = headers.get(key);
            if (!values.isEmpty())
                return values.get(0);
        }
        return null;
    }

    @Nullable
    public T getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }
}
