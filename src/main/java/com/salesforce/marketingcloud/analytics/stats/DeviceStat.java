/*
 * Holds one device stat: an optional id, a code, a start time, an event and a finalized flag. Two
 * factories build it, one with an id and one without. finish turns the time since the start into a
 * duration, writes it into the event, and sets the flag only when that write succeeds.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.RestrictTo;

import com.salesforce.marketingcloud.Logger;

import java.util.Date;

import org.json.JSONException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DeviceStat {

	public static final int STAT_TYPE_100 = 100;

	public static final int STAT_TYPE_101 = 101;

	public static final int STAT_TYPE_102 = 102;

	public static final int STAT_TYPE_103 = 103;

	public static final int STAT_TYPE_104 = 104;

	public static final int STAT_TYPE_105 = 105;

	public static final int STAT_TYPE_106 = 106;

	public static final int STAT_TYPE_107 = 107;

	/**
	 * Null when the stat was built by the create overload that takes no id.
	 */
	private Integer statId;
	private int code;
	private Date startTime;
	@VisibleForTesting
	public StatEvent event;
	/**
	 * Set to true by finish only after the event accepts the duration. Tests can also set it
	 * directly.
	 */
	private boolean finalized;

	private DeviceStat(Integer statId, int code, Date startTime, StatEvent event, boolean finalized) {
		this.statId = statId;
		this.code = code;
		this.startTime = startTime;
		this.event = event;
		this.finalized = finalized;
	}

	@NonNull
	public static DeviceStat create(int id, int code, @NonNull Date startTime, @NonNull StatEvent event, boolean finalized) {
		return new DeviceStat(id, code, startTime, event, finalized);
	}

	@NonNull
	public static DeviceStat create(int code, @NonNull Date startTime, @NonNull StatEvent event, boolean finalized) {
		return new DeviceStat(null, code, startTime, event, finalized);
	}

	@NonNull
	public Date getStartTime() {
		return startTime;
	}

	public void finish(@NonNull Date endTime) {
		// Duration in whole seconds, at least one
		int duration = (int) ((endTime.getTime() - startTime.getTime()) / 1000.0);
		// For example, a start at 0 ms and an end at 2999 ms give 2.999, which truncates to 2. An
		// end at 500 ms gives 0, and an end before the start gives a negative value, so both
		// become 1.
		if (duration <= 0) duration = 1;
		try {
			event.setDuration(duration);
			finalized = true;
		} catch (JSONException e) {
			Logger.error(StatsLog.TAG, e, "Unable to finalize event [%d]", code);
		}
	}

	@Nullable
	public Integer getStatId() {
		return statId;
	}

	@NonNull
	public StatEvent getEvent() {
		return event;
	}

	public int getCode() {
		return code;
	}

	public boolean isFinalized() {
		return finalized;
	}

	@RestrictTo(RestrictTo.Scope.TESTS)
	public void setFinalized(boolean finalized) {
		this.finalized = finalized;
	}
}
