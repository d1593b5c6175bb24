package analytics.events;

import analytics.AnalyticsGroupId;

/**
 * Event indicating a lifecycle state change.
 *
 */
@AnalyticsGroupId(groupId = "lifecycleEvents")
public class LifecycleEvent extends BaseEvent {
    /**
     * The current lifecycle state.
     */
    @com.google.gson.annotations.SerializedName("current")
    private final String current;

    /**
     * All three values are stored as given and are not validated.
     */
    public String getCurrent() {
        return current;
    }

    public String getPrevious() {
        return previous;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The previous lifecycle state.
     */
    @com.google.gson.annotations.SerializedName("previous")
    private final String previous;

    /**
     * The reason for the lifecycle state change.
     */
    @com.google.gson.annotations.SerializedName("reason")
    private final String reason;

    /**
     * Initializes with a null {@link #reason} field.
     *
     * @param name String
     * @param current String
     * @param previous String
     */
    public LifecycleEvent(String name, String detail, String current, String previous) {
        // Same as the five-argument form with reason null.
        this(name, detail, current, previous, null);

    }

    /**
     * An event used to display that the lifecycle state has changed.
     *
     * @param name      String name of the event to mark record.
     * @param current   String representation of the current lifecycle state.
     * @param previous  String representation of the previous lifecycle state.
     * @param reason    String representation of the reason for the lifecycle state change.
     */
    public LifecycleEvent(String name, String detail, String current, String previous, String reason) {
        // current and previous are not compared, so equal values still produce an event.
        super(name, detail);
        this.current = current;
        this.previous = previous;
        this.reason = reason;
    }
}
