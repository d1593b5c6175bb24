/*
 * Returns a GvShowSchedule's date as a nullable Comparable, usable as a compareBy sort key.
 */
package com.calretor.globalvillage.utils

import com.calretor.globalvillage.network.response.show_event.GvShowSchedule

internal object ShowScheduleDateSelector : (GvShowSchedule) -> Comparable<*>? {
    override fun invoke(it: GvShowSchedule):Comparable<*>? = it.date
}
