/*
 * Sort key selector that returns a show's schedule start time, or null if there is no schedule.
 */
package com.calretor.globalvillage.utils

import shows.Show

class DateOfShowShowStartTimeKey : (Show) -> Comparable<*>? {
    override fun invoke(show: Show): Comparable<*>? {
        return show.schedule?.startTime
    }
}
