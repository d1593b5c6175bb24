/*
 * Writes one device stat to stat storage, passing the clock along with it, and logs any exception
 * with the stat's code so that execute never throws.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.RestrictTo;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.internal.NamedTask;
import com.salesforce.marketingcloud.storage.StatStorage;
import com.salesforce.marketingcloud.util.Clock;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AddDeviceStatTask extends NamedTask {

	private final StatStorage storage;
	private final Clock clock;

	private final DeviceStat stat;

	public AddDeviceStatTask(@NonNull StatStorage storage, @NonNull Clock clock, @NonNull DeviceStat stat) {
		super("add_device_stat");
		this.storage = storage;
		this.clock = clock;

		this.stat = stat;
	}

	@Override public void execute() {
		// Every exception from the storage write is caught here, so a failed write is dropped
		// after logging rather than passed to whatever runs the task.
		try {
			storage.addStat(stat, clock);
		} catch (Exception e) {
			Logger.error(AnalyticsManager.TAG, e, "Unable to record device stat [%d].", stat.getCode());
		}
	}
}
