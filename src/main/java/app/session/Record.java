/*
 * A feed message carrying a thumbnail image, with id and date fixed at construction and an enabled
 * flag that starts true. Only the enabled flag can change after construction.
 */
package app.session;

import java.util.Date;

import chat.feed.Message2;
import media.ThumbnailImage;

public class Record implements Message2 {

    public final String id;
    public final ThumbnailImage source;
    public final Date date;
    public boolean enabled = true;

    public Record(String id, ThumbnailImage source, Date date) {
        this.id = id;
        this.source = source;
        this.date = date;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    public ThumbnailImage getSource() {
        return source;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String getId() {
        return id;
    }
}
