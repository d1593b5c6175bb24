package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.network.response.user.GVInventoryResponse

/**
 * Implements Function1, so it fits any (InventoryData) -> Unit callback parameter.
 */
class SetAdapterInventoryLambda :
    Function1<GVInventoryResponse.InventoryData, Unit> {
    override fun invoke(it: GVInventoryResponse.InventoryData) {
        // Selecting an inventory item triggers no action here
    }
}
