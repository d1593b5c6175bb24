package analytics.events;

import analytics.AnalyticsGroupId;
import device.Orientation;

/**
 * Event indicating the device's current orientation
 */
@AnalyticsGroupId(groupId = "orientationEvents")
public class OrientationEvent extends BaseEvent {
    public static final String LANDSCAPE_LEFT = "LANDSCAPE_LEFT";
    public static final String PORTRAIT = "PORTRAIT";
    public static final String UNDEFINED = "UNDEFINED";

    public String getOrientation() {
        return orientation;
    }

    /**
     * An orientation value ONE of:
     *   LANDSCAPE_LEFT | PORTRAIT | UNDEFINED
     */
    @com.google.gson.annotations.SerializedName("orientation")
    private final String orientation;

    /**
     * @param name String
     * @param orientationDescriptor Orientation
     */
    public OrientationEvent(String name, String detail, Orientation orientationDescriptor) {
        super(name, detail);
        // Landscape is checked first, so a descriptor reporting both is recorded as
        // LANDSCAPE_LEFT. Every landscape case maps to LANDSCAPE_LEFT, whichever side it is. A
        // null descriptor throws here.
        if(orientationDescriptor.isLandscape()) {
            // landscape
            orientation = LANDSCAPE_LEFT;
        } else if(orientationDescriptor.isPortrait()) {
            orientation = PORTRAIT;
        } else {
            // undefined
            orientation = UNDEFINED;
        }
    }
}
