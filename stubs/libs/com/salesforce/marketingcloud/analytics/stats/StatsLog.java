// Stand-in for the Marketing Cloud SDK's internal StatsLog, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). Called members only: the log tag of its device stats.
package com.salesforce.marketingcloud.analytics.stats;

public final class StatsLog {
    public static final String TAG = "StatsLog";

    private StatsLog() {
    }
}
