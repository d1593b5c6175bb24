/*
 * A chat feed message with a fixed id and date and a mutable body and type code; it implements
 * chat.feed.Message2, supplying timestamp and id from the constructor arguments.
 */
package app.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Message2 implements chat.feed.Message2 {

    /**
     * Codes for the type field, TYPE_0 through TYPE_4; every new message starts as TYPE_0.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * Annotation kept only in source and applied to the type field, getter and setter; it lists no
     * values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
    }

    public final String id;
    public final Date date;
    public @MessageType int type = TYPE_0;
    public CharSequence body;

    public Message2(String id, CharSequence body, Date date) {
        this.id = id;
        this.body = body;
        this.date = date;
    }

    @Override
    public Date getTimestamp() {
        return date;
    }

    @MessageType
    public int getType() {
        return type;
    }

    public CharSequence getBody() {
        return body;
    }

    public void setType(@MessageType int type) {
        this.type = type;
    }

    public void setBody(CharSequence body) {
        this.body = body;
    }

    @Override
    public String getId() {
        return id;
    }
}
