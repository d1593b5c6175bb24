package com.calretor.globalvillage.network.response.cart

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of checkout in GVAPIServices.
 */
class GVCheckoutResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {
    /** The order placed: its sale code. */
    class Data(
        @Json(name = "saleCode")
        val saleCode: String? = null
    ) : Serializable
}
