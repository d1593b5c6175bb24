package app.session;

import java.util.Date;

/**
 * Chat feed record made by ObjectFactory: an id, its digest and a date.
 */
public class PendingItem {

    public final String id, digest;
    public final Date date;

    public PendingItem(String id, String digest, Date date) {
        this.id = id;
        this.digest = digest;
        this.date = date;
    }
}
