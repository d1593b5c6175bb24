package com.calretor.globalvillage.network.request.payment

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of googlePay in GVAPIServices: the Google Pay token that pays the cart.
 */
class GVGPaymentRequest(
    @Json(name = "token")
    var token: String? = null,
    @Json(name = "shopcartId")
    var shopcartId: String? = null,
    @Json(name = "amount")
    var amount: String? = null
) : Serializable
