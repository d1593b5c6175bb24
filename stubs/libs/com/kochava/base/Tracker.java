// Stand-in for the Kochava attribution tracker, which no registry serves. Called members only:
// the events the app sends are kept in this process, with the values they carry.
package com.kochava.base;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static final List<Event> SENT = new ArrayList<>();

    private Tracker() {}

    public static synchronized void sendEvent(Event event) {
        SENT.add(event);
    }

    /** The events sent so far, oldest first. */
    public static synchronized List<Event> sentEvents() {
        return new ArrayList<>(SENT);
    }

    public static final class Event {
        public final int type;
        public final Map<String, Object> values = new LinkedHashMap<>();

        public Event(int type) {
            this.type = type;
        }

        private Event put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Event setPrice(double price) {
            return put("price", price);
        }

        public Event setUserId(String userId) {
            return put("user_id", userId);
        }

        public Event setName(String name) {
            return put("name", name);
        }

        public Event setCurrency(String currency) {
            return put("currency", currency);
        }

        public Event setQuantity(int quantity) {
            return put("quantity", quantity);
        }

        public Event setOrderId(String orderId) {
            return put("order_id", orderId);
        }
    }
}
