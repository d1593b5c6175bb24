/*
 * Builds the JSON body that puts products into a cart: a list of CartItem entries, the cart's
 * shopcartId and a mediaCode, each null until set.
 */
package com.calretor.globalvillage.network.request.cart

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of createCart, addToCart, addItemsToCart, addTopUp, addUpsellToCart,
 * addSelbeVanCart in GVAPIServices.
 */
class GVAddCartItemRequest(
    @Json(name = "items")
    var items: List<CartItem>? = null,

    @Json(name = "shopcartId")
    var shopcartId: String? = null,

    @Json(name = "mediaCode")
    var mediaCode: String? = null
) : Serializable {
    /**
     * quantity and quantityAnalytics are separate fields, so each is set on its own; optionIds is
     * a list that may be null.
     */
    class CartItem(
        @Json(name = "productId")
        var productId: String? = null,

        @Json(name = "quantity")
        var quantity: Int? = null,

        @Json(name = "quantityAnalytics")
        var quantityAnalytics: Int? = null,

        @Json(name = "optionIds")
        var optionIds: List<String>? = null
    ) : Serializable
}
