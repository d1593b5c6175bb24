/*
 * Abstract parent of the analytics events that holds the event name, detail, a creation timestamp,
 * an org id and an optional session id. Every one of these fields is transient, so a Gson instance
 * with default settings leaves them out and serializes only the subclasses' annotated fields.
 */
package analytics.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import androidx.annotation.Nullable;

/**
 * Base class for all analytics events.
 */
public abstract class BaseEvent {
    public static final String CHAT = "chat";
    public static final String CASE = "case";
    public static final String SOS = "sos";
    public static final String KB = "KB";

    public static final transient String EMPTY_ORG_ID = "00D000000000000";

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventTag {
    }

    public final transient String name;
    public final transient String detail;
    /**
     * Captured when the object is constructed.
     */
    public final transient Date timestamp = new Date();
    /**
     * Holds EMPTY_ORG_ID until setOrgId replaces it.
     */
    public transient String orgId = EMPTY_ORG_ID;

    /**
     * Null until setSessionId is called.
     */
    public transient @Nullable String sessionId;

    public String getDetail() {
        return detail;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public @Nullable String getSessionId() {
        return sessionId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    public BaseEvent(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }
}
