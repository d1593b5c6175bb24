package com.calretor.globalvillage.network.request.carwash

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of carWashBooking in GVAPIServices.
 */
class GVCarWashBookingRequest(
    @Json(name = "productId")
    var productId: String? = null,

    @Json(name = "amount")
    var amount: String? = null,

    @Json(name = "categoryId")
    var categoryId: String? = null,

    @Json(name = "locationName")
    var locationName: String? = null,

    @Json(name = "latitude")
    var latitude: String? = null,

    @Json(name = "longitude")
    var longitude: String? = null
) : Serializable
