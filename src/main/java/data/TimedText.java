package data;

import java.util.Date;

/**
 * A titled text with its identifier and the time it was added.
 */
public interface TimedText {
    String getIdentifier();

    String getTitle();

    String getText();

    Date getTimestamp();
}
