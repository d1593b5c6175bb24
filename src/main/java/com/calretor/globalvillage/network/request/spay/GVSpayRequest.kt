package com.calretor.globalvillage.network.request.spay

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of samsungPay in GVAPIServices: the Samsung Pay payment reference that pays the
 * cart.
 */
class GVSpayRequest(
    @Json(name = "reference")
    var reference: String? = null,
    @Json(name = "shopcartId")
    var shopcartId: String? = null,
    @Json(name = "amount")
    var amount: String? = null
) : Serializable
