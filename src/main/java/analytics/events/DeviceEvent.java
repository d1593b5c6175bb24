/*
 * Analytics event describing the device and app through five strings: device, SDK, application,
 * application version and OS. Gson serializes each one under the key on its field.
 */
package analytics.events;

import analytics.AnalyticsGroupId;

@AnalyticsGroupId(groupId = "deviceEvents")
public class DeviceEvent extends BaseEvent {
    @com.google.gson.annotations.SerializedName("device")
    private final String device;

    @com.google.gson.annotations.SerializedName("sdk")
    private final String sdk;

    @com.google.gson.annotations.SerializedName("application")
    private final String application;

    @com.google.gson.annotations.SerializedName("applicationVersion")
    private final String applicationVersion;

    @com.google.gson.annotations.SerializedName("os")
    private final String os;

    public String getApplication() {
        return application;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getDevice() {
        return device;
    }

    public String getOs() {
        return os;
    }

    public String getSdk() {
        return sdk;
    }

    /**
     * Arguments arrive in the order sdk, device, application, applicationVersion, os, which
     * differs from the field order. Swapping the first two at a call site would silently swap the
     * stored values.
     */
    public DeviceEvent(String name, String detail, String sdk, String device, String application, String applicationVersion, String os) {
        super(name, detail);
        this.device = device;
        this.sdk = sdk;
        this.application = application;
        this.applicationVersion = applicationVersion;
        this.os = os;
    }
}
