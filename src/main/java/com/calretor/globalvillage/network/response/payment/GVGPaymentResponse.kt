/*
 * Reuses GVCheckoutResponse.Data as its payload, so this reply and the checkout reply are read
 * through one type.
 */
package com.calretor.globalvillage.network.response.payment

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.cart.GVCheckoutResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVGPaymentResponse(
    @Json(name = "data")
    val data: GVCheckoutResponse.Data? = null
) : GVBaseResponse(), Serializable
