package com.calretor.globalvillage.ui.dining

import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse

/**
 * A stateless singleton shared as the photo-point featured-product callback, holding no state.
 */
object GVPavilionPhotoPointDetailsFeaturedProductAction : (GVShoppingListResponse.ShoppingData) -> Unit {
    override operator fun invoke(it: GVShoppingListResponse.ShoppingData) {
        // Nothing happens when a featured product is picked here.
    }
}
