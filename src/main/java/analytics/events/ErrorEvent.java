package analytics.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import analytics.AnalyticsGroupId;

import u.n0_2;
import u.p0_2;

/**
 * Event describing an error.
 */
@AnalyticsGroupId(groupId = "errorEvents")
public class ErrorEvent extends BaseEvent {
    public static final String OPENTOK = "opentok";
    public static final String SESSION = "session";
    public static final String PUBLISHER = "publisher";
    public static final String SUBSCRIBER = "subscriber";

    /**
     * The severity values also documented on the severity field; nothing here checks a passed
     * value against them.
     */
    public static final int SEVERITY_LOW = 0;
    public static final int SEVERITY_MEDIUM = 1;
    public static final int SEVERITY_HIGH = 2;

    /**
     * These tags have source retention only and do nothing at runtime.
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
    @am.c_2("domain")
    private final @p0_2 String domain;

    /**
     * Platform specific error code.
     */
    @am.c_2("code")
    private final @p0_2 String code;

    /**
     * Text description of the error.
     */
    @am.c_2("description")
    private final String description;

    public String getDescription() {
        return description;
    }

    @p0_2
    public String getDomain() {
        return domain;
    }

    @p0_2
    public String getCode() {
        return code;
    }

    public Integer getSeverity() {
        return severity;
    }

    @p0_2
    public String getStackTrace() {
        return stackTrace;
    }

    @p0_2
    public String getType() {
        return type;
    }

    /**
     * 0 == low
     * 1 == med
     * 2 == high
     */
    @am.c_2("severity")
    private final Integer severity;

    /**
     * Stack trace of the error.
     */
    @am.c_2("stackTrace")
    private final @p0_2 String stackTrace;

    /**
     * Type of error.
     */
    @am.c_2("type")
    private final @p0_2 String type;

    /**
     * Builds an {@link ErrorEvent} without a stack trace.
     */
    public ErrorEvent(String name, String detail, @n0_2 String description,
                      @p0_2 Integer severity) {
        // Leaves stackTrace, type, domain and code null.
        this(name, detail, description, severity, null, null, null, null);
    }

    /**
     * Builds an {@link ErrorEvent} with a stack trace.
     */
    public ErrorEvent(String name, String detail, @n0_2 String description,
                      @p0_2 Integer severity, @p0_2 String stackTrace) {
        // Leaves type, domain and code null.
        this(name, detail, description, severity, stackTrace, null, null, null);
    }

    /**
     * Builds an {@link ErrorEvent} with a stack trace and Type, Domain, Code properties.
     */
    public ErrorEvent(String name, String detail, @n0_2 String description,
                      @p0_2 Integer severity, @p0_2 String stackTrace,
                      @p0_2  String errorType, @p0_2 String domain, @p0_2 String errorCode) {
        super(name, detail);
        this.description = description;
        this.severity = severity;
        // Each newline becomes a carriage return, so "a\nb" becomes "a\rb" and "a\r\nb" becomes
        // "a\r\rb". A null trace stays null.
        this.stackTrace = stackTrace == null ? null : stackTrace.replaceAll("\n", "\r");
        // The parameter order is errorType, domain, errorCode. Callers swapping them would store
        // the values under the wrong fields.
        this.type = errorType;
        this.domain = domain;
        this.code = errorCode;
    }
}
