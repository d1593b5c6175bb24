package com.calretor.globalvillage.ui.route

import com.calretor.globalvillage.model.LocationListItem

/** The stops of a saved route in their order: by priority, stops without one last. */
class RouteLocationComparator : Comparator<LocationListItem> {
    override fun compare(o1: LocationListItem, o2: LocationListItem) =
        (o1.priority ?: Int.MAX_VALUE).compareTo(o2.priority ?: Int.MAX_VALUE)
}
