package analytics.events;

import analytics.AnalyticsGroupId;

@AnalyticsGroupId(groupId = "deviceEvents")
public class DeviceEvent extends BaseEvent {
    @am.c_2("device")
    private final String device;

    @am.c_2("sdk")
    private final String sdk;

    @am.c_2("application")
    private final String application;

    @am.c_2("applicationVersion")
    private final String applicationVersion;

    @am.c_2("os")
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
     * The parameter order puts sdk before device, unlike the field order, so callers must pass sdk
     * first.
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
