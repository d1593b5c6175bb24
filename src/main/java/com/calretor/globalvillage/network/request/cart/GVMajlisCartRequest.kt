package com.calretor.globalvillage.network.request.cart

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of ramadanAddToCart in GVAPIServices: the majlis booking that goes into the cart.
 */
class GVMajlisCartRequest(
    @Json(name = "bookingRefId") var bookingRefId: String? = null,
    @Json(name = "shopcartId") var shopcartId: String? = null
) : Serializable
