/*
 * Returns a show's schedule date, or null when the show has no schedule.
 */
package com.calretor.globalvillage.utils

import shows.Show

internal object ShowDateSelector : (Show) -> Comparable<*>? {
    override fun invoke(it: Show):Comparable<*>? = it.schedule?.date
}
