package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/** The cart a booked service was put in, to pay it at checkout. */
class GVCaraWashCartResponse(
    @Json(name = "data") val data: CartData? = null
) : GVBaseResponse(), Serializable {
    class CartData(
        @Json(name = "shopCartId") val shopCartId: String? = null,
        @Json(name = "totalAmount") val totalAmount: String? = null
    ) : Serializable
}
