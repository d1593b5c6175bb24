package com.calretor.globalvillage.network.request.cabana

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of cabanaAddToCart in GVAPIServices: the held slot that goes into the cart.
 */
class GVCabanaAddToCartRequest(
    @Json(name = "holdId") var holdId: String? = null,
    @Json(name = "shopcartId") var shopcartId: String? = null
) : Serializable
