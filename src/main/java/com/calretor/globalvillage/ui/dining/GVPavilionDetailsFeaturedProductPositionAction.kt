package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse

/**
 * Receives the picked product with its index, and ignores both arguments.
 */
object GVPavilionDetailsFeaturedProductPositionAction : (GVShoppingListResponse.ShoppingData, Int) -> Unit {
    override fun invoke(shoppingData: GVShoppingListResponse.ShoppingData, index: Int) {
        // Nothing happens when a featured product is picked here.
    }
}
