/*
 * Returns a search result schedule's start time as a nullable Comparable, fitting the selector
 * type compareBy accepts.
 */
package com.calretor.globalvillage.utils

import com.calretor.globalvillage.network.response.search.GVSearchResponse

internal object SearchShowScheduleStartTimeSelector : (GVSearchResponse.ShowSchedule) -> Comparable<*>? {
    override fun invoke(it: GVSearchResponse.ShowSchedule):Comparable<*>? = it.startTime
}
