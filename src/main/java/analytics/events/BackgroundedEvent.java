/*
 * Analytics event that carries a single flag, whether the app is backgrounded, which Gson writes
 * under the key backgrounded next to the name and detail held by BaseEvent.
 */
package analytics.events;

import analytics.AnalyticsGroupId;

/**
 * Event indicating the current background state of the application.
 */
@AnalyticsGroupId(groupId = "backgroundedEvents")
public class BackgroundedEvent extends BaseEvent {
    @com.google.gson.annotations.SerializedName("backgrounded")
    private final boolean backgrounded;

    public boolean isBackgrounded() {
        return backgrounded;
    }

    public BackgroundedEvent(String name, String detail, boolean backgrounded) {
        super(name, detail);
        this.backgrounded = backgrounded;
    }
}
