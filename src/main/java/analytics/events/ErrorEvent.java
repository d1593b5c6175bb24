/*
 * Analytics event describing an error, with a required description and an optional severity, stack
 * trace, type, domain and code. The two shorter constructors chain into the eight-argument one and
 * pass null for anything omitted, so fields are assigned only there. Gson serializes each field
 * under the key on its annotation.
 */
package analytics.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import analytics.AnalyticsGroupId;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Event describing an error.
 */
@AnalyticsGroupId(groupId = "errorEvents")
public class ErrorEvent extends BaseEvent {
    /**
     * Suggested values for domain; the constructor does not limit domain to them.
     */
    public static final String OPENTOK = "opentok";
    public static final String SESSION = "session";
    public static final String PUBLISHER = "publisher";
    public static final String SUBSCRIBER = "subscriber";

    /**
     * Suggested severity levels. Severity is stored as given, so other integers or null pass
     * through unchanged.
     */
    public static final int SEVERITY_LOW = 0;
    public static final int SEVERITY_MEDIUM = 1;
    public static final int SEVERITY_HIGH = 2;

    /**
     * These marker annotations are kept only in source, have no members and are not applied
     * anywhere in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DomainTag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SeverityTag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorTypeTag {
    }

    /**
     * Domain the error originated from.
     */
    @com.google.gson.annotations.SerializedName("domain")
    private final @Nullable String domain;

    /**
     * Platform specific error code.
     */
    @com.google.gson.annotations.SerializedName("code")
    private final @Nullable String code;

    /**
     * Text description of the error.
     */
    @com.google.gson.annotations.SerializedName("description")
    private final String description;

    public String getDescription() {
        return description;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    /**
     * Returns the boxed value, which is null when the caller passed null.
     */
    public Integer getSeverity() {
        return severity;
    }

    @Nullable
    public String getStackTrace() {
        return stackTrace;
    }

    @Nullable
    public String getType() {
        return type;
    }

    /**
     * 0 == low
     * 1 == med
     * 2 == high
     */
    @com.google.gson.annotations.SerializedName("severity")
    private final Integer severity;

    /**
     * Stack trace of the error.
     */
    @com.google.gson.annotations.SerializedName("stackTrace")
    private final @Nullable String stackTrace;

    /**
     * Type of error.
     */
    @com.google.gson.annotations.SerializedName("type")
    private final @Nullable String type;

    /**
     * Builds an {@link ErrorEvent} without a stack trace.
     */
    public ErrorEvent(String name, String detail, @NonNull String description,
                      @Nullable Integer severity) {
        // Delegates with stack trace, type, domain and code all null.
        this(name, detail, description, severity, null, null, null, null);
    }

    /**
     * Builds an {@link ErrorEvent} with a stack trace.
     */
    public ErrorEvent(String name, String detail, @NonNull String description,
                      @Nullable Integer severity, @Nullable String stackTrace) {
        // Delegates with type, domain and code set to null.
        this(name, detail, description, severity, stackTrace, null, null, null);
    }

    /**
     * Builds an {@link ErrorEvent} with a stack trace and Type, Domain, Code properties.
     */
    public ErrorEvent(String name, String detail, @NonNull String description,
                      @Nullable Integer severity, @Nullable String stackTrace,
                      @Nullable  String errorType, @Nullable String domain, @Nullable String errorCode) {
        super(name, detail);
        this.description = description;
        this.severity = severity;
        // Each line feed is replaced by a carriage return, so a two-line trace keeps its break as
        // a CR character. A CRLF pair becomes two CRs, and a null trace stays null.
        this.stackTrace = stackTrace == null ? null : stackTrace.replaceAll("\n", "\r");
        // The errorType and errorCode parameters go into the type and code fields.
        this.type = errorType;
        this.domain = domain;
        this.code = errorCode;
    }
}
