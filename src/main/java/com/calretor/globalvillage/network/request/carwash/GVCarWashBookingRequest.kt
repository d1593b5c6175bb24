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
    var longitude: String? = null,

    // The car to wash and where it is parked
    @Json(name = "parkingZone")
    var parkingZone: String? = null,

    @Json(name = "parkingSlot")
    var parkingSlot: String? = null,

    @Json(name = "platePrefix")
    var platePrefix: String? = null,

    @Json(name = "plateNumber")
    var plateNumber: String? = null,

    @Json(name = "carType")
    var carType: String? = null
) : Serializable
