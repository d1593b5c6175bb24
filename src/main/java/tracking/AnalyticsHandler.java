package tracking;

import java.util.Map;

/**
 * Receives each event that Analytics.track dispatches, with its key/value data.
 */
public interface AnalyticsHandler {
    void handleEvent(String event, Map<String, Object> data);
}
