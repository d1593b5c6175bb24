package com.calretor.globalvillage.network.request.cart

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getCart, getCartItems, checkout, emptyCart, emptyCartItems in GVAPIServices: the
 * cart, and for checkout the payment that pays it.
 */
class GVGetCartRequest(
    @Json(name = "shopcartId")
    var shopcartId: String? = null,
    @Json(name = "paymentId")
    var paymentId: String? = null
) : Serializable
