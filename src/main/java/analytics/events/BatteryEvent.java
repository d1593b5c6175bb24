/*
 * Analytics event reporting a battery level, kept within 0 through 100.
 */
package analytics.events;

import analytics.AnalyticsGroupId;

@AnalyticsGroupId(groupId = "batteryEvents")
public class BatteryEvent extends BaseEvent {
    @com.google.gson.annotations.SerializedName("level")
    private final int level;

    public int getLevel() {
        return level;
    }

    public BatteryEvent(String name, String detail, int level) {
        super(name, detail);
        // Out-of-range input is pinned to the nearest bound: -5 becomes 0 and 130 becomes 100.
        this.level = level < 0 ? 0 : level > 100 ? 100 : level;
    }
}
