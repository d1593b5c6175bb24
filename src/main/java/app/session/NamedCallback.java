package app.session;

import java.util.Date;

/**
 * Chat feed record made by ObjectFactory: a name and the time it was made.
 */
public class NamedCallback {

    public final String name;
    public final Date date;

    public NamedCallback(String name, Date date) {
        this.name = name;
        this.date = date;
    }
}
