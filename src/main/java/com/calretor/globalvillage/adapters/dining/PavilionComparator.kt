package com.calretor.globalvillage.adapters.dining

import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem

/** Pavilions by title, A to Z, ignoring case. */
class PavilionComparator : Comparator<PavalionsItem> {
    override fun compare(o1: PavalionsItem, o2: PavalionsItem) =
        (o1.title ?: "").compareTo(o2.title ?: "", ignoreCase = true)
}
