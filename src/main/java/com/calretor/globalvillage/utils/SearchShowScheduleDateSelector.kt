/*
 * Returns a search result schedule's date as a nullable Comparable, fitting the selector type
 * compareBy accepts.
 */
package com.calretor.globalvillage.utils

import com.calretor.globalvillage.network.response.search.GVSearchResponse

internal object SearchShowScheduleDateSelector : (GVSearchResponse.ShowSchedule) -> Comparable<*>? {
    override fun invoke(it: GVSearchResponse.ShowSchedule):Comparable<*>? = it.date
}
