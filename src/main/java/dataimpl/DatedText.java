/*
 * Immutable TimedText value that keeps its constructor arguments in public final fields and
 * returns them unchanged from its getters.
 */
package dataimpl;

import java.util.Date;

import data.TimedText;

public class DatedText implements TimedText {

    public final String title;
    public final String identifier;
    public final String body;
    public final Date timestamp;

    /**
     * Maps uuid to identifier, header to title and content to body, and keeps the caller's Date
     * object itself rather than a copy.
     */
    public DatedText(
        String uuid,
        String header,
        String content,
        Date time) {

        title = header;
        identifier = uuid;
        body = content;
        timestamp = time;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return body;
    }
}
