package chat.feed;

import java.util.Date;

/**
 * Timestamps are compared against the adapter's grouping window.
 */
public interface Timestamped {
    Date getTimestamp();
}
