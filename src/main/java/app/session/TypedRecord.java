package app.session;

import java.util.Date;

/**
 * Chat feed record made by ObjectFactory: a type, an id, a title and a date.
 */
public class TypedRecord {

    public final String type, id, title;
    public final Date date;

    public TypedRecord(String type, String id, String title, Date date) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.date = date;
    }
}
