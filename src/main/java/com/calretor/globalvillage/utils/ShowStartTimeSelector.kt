/*
 * Returns a show's schedule start time, or null when the show has no schedule.
 */
package com.calretor.globalvillage.utils

import shows.Show

internal object ShowStartTimeSelector : (Show) -> Comparable<*>? {
    override fun invoke(it: Show):Comparable<*>? = it.schedule?.startTime
}
