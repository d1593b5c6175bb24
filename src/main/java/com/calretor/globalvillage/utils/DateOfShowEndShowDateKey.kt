/*
 * Sort key selector that returns a show's schedule date, or null if there is no schedule.
 */
package com.calretor.globalvillage.utils

import shows.Show

class DateOfShowEndShowDateKey : (Show) -> Comparable<*>? {
    override fun invoke(show: Show): Comparable<*>? {
        return show.schedule?.date
    }
}
