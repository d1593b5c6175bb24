package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.network.response.user.GVInventoryResponse

/**
 * Orders wonder-pass cards for the list: cards in use first, blocked cards after them; the
 * server's order stays within each group.
 */
class InventoryComparator : Comparator<GVInventoryResponse.InventoryData> {
    override fun compare(a: GVInventoryResponse.InventoryData, b: GVInventoryResponse.InventoryData): Int =
        blocked(a).compareTo(blocked(b))

    private fun blocked(item: GVInventoryResponse.InventoryData) = if (item.isBlocked() == 1) 1 else 0
}
