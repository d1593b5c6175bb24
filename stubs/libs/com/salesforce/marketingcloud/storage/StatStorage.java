// Stand-in for the Marketing Cloud SDK's internal StatStorage, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). Called members only: where device stats are recorded.
package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.analytics.stats.DeviceStat;
import com.salesforce.marketingcloud.util.Clock;

public interface StatStorage {
    void addStat(DeviceStat stat, Clock clock);
}
