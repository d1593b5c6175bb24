package com.calretor.globalvillage.network.request.parking

import com.squareup.moshi.Json
import java.io.Serializable

/** Request body of parkingCheckout in GVAPIServices: a parking stay and the sale that paid it. */
class GVParkingCheckoutRequest(
    @Json(name = "parkingId") var parkingId: String? = null,
    @Json(name = "saleCode") var saleCode: String? = null
) : Serializable
