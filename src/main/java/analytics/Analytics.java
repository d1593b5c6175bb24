/*
 * Broadcasts named analytics events to a process-wide static set of handlers. track turns
 * alternating key/value arguments into a map with toMap and hands it to dispatch, which calls
 * handleEvent on each registered handler in no fixed order.
 */
package analytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tracking.AnalyticsHandler;

public class Analytics {
    public final static Set<AnalyticsHandler> handlers = new HashSet<>();

    public static void dispatch(String e, Map<String, Object> data) {
        for (AnalyticsHandler handler : handlers) {
            handler.handleEvent(e, data);
        }
    }

    /**
     * Example: toMap("id", 5, "ok", true) gives {id=5, ok=true}. An odd argument count throws, a
     * null key fails on toString, and a repeated key keeps its last value.
     */
    public static Map<String, Object> toMap(Object... data) {
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("Analytics Event Data is invalid. Please specify an even number of data arguments. Data: " + Arrays.toString(data));
        }

        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i].toString(), data[i + 1]);
        }

        return map;
    }

    public static void addHandler(AnalyticsHandler handler) {
        handlers.add(handler);
    }

    public static void track(String e, Object... data) {
        dispatch(e, toMap(data));
    }

    public static void removeHandler(AnalyticsHandler handler) {
        handlers.remove(handler);
    }
}
