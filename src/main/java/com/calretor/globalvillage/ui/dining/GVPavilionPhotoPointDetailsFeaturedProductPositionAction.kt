package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse

/**
 * Gets the picked product and its list index; neither argument is used here.
 */
object GVPavilionPhotoPointDetailsFeaturedProductPositionAction : (GVShoppingListResponse.ShoppingData, Int) -> Unit {
    override fun invoke(shoppingData: GVShoppingListResponse.ShoppingData, index: Int) {
        // Nothing happens when a featured product is picked here.
    }
}
