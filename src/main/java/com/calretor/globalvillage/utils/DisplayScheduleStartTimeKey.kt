/*
 * Key selector that returns a schedule's start time, and it fits the selector type that Kotlin's
 * compareBy takes.
 */
package com.calretor.globalvillage.utils

import com.calretor.globalvillage.network.response.show_event.GvShowSchedule

class DisplayScheduleStartTimeKey : (GvShowSchedule) -> Comparable<*>? {
    override fun invoke(schedule: GvShowSchedule): Comparable<*>? {
        return schedule.startTime
    }
}
