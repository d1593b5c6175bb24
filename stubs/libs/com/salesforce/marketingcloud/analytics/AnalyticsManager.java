// Stand-in for the Marketing Cloud SDK's internal AnalyticsManager, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). Called members only: the log tag of its analytics.
package com.salesforce.marketingcloud.analytics;

public interface AnalyticsManager {
    String TAG = "AnalyticsManager";
}
