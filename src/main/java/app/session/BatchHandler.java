package app.session;

import java.util.Date;

/**
 * Chat feed record made by ObjectFactory: a id and the time it was made.
 */
public class BatchHandler {

    public final String id;
    public final Date date;

    public BatchHandler(String id, Date date) {
        this.id = id;
        this.date = date;
    }
}
