package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse

/**
 * A stateless singleton, so one instance can serve as any featured-product callback.
 */
object GVPavilionDetailsFeaturedProductAction : (GVShoppingListResponse.ShoppingData) -> Unit {
    override operator fun invoke(it: GVShoppingListResponse.ShoppingData) {
        // Nothing happens when a featured product is picked here.
    }
}
