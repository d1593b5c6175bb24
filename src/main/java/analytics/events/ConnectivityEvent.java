/*
 * Analytics event recording a connection's technology and radio subtype as two strings, which Gson
 * writes under technology and radioType. The two constant groups list the expected values for each
 * field. TechnologyTag and RadioTag have no members and only source retention, so nothing of them
 * reaches the compiled class.
 */
package analytics.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import analytics.AnalyticsGroupId;

/**
 * Event indicating connectivity state of the application.
 */
@AnalyticsGroupId(groupId = "connectivityEvents")
public class ConnectivityEvent extends BaseEvent {
    public static final String IDEN = "IDEN";
    public static final String LTE = "LTE";
    public static final String UMTS = "UMTS";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String WIFI = "WIFI";

    @Retention(RetentionPolicy.SOURCE)
    public @interface TechnologyTag {
    }

    public static final String RADIO = "RADIO";
    /**
     * The constant name and its value differ: the stored text is 1xRTT.
     */
    public static final String RTT_1X = "1xRTT";
    public static final String CDMA = "CDMA";
    public static final String EDGE = "EDGE";
    public static final String EHRPD = "EHRPD";
    public static final String EVDO_0 = "EVDO_0";
    public static final String EVDO_A = "EVDO_A";
    public static final String EVDO_B = "EVDO_B";
    public static final String GPRS = "GPRS";
    public static final String HSDPA = "HSDPA";
    public static final String HSPA = "HSPA";
    public static final String HSPAP = "HSPAP";
    public static final String HSUPA = "HSUPA";

    @Retention(RetentionPolicy.SOURCE)
    public @interface RadioTag {
    }

    /**
     * The connectivity technology.
     */
    @com.google.gson.annotations.SerializedName("technology")
    private final String technology;
    public String getRadioType() {
        return radioType;
    }

    public String getTechnology() {
        return technology;
    }

    /**
     * Radio type/network subtype designation
     */
    @com.google.gson.annotations.SerializedName("radioType")
    private final String radioType;

    /**
     * Both strings are stored as given. Nothing checks them against the constants, and null stays
     * null.
     */
    public ConnectivityEvent(String name, String detail, String technology, String radioType) {
        super(name, detail);
        this.technology = technology;
        this.radioType = radioType;
    }
}
