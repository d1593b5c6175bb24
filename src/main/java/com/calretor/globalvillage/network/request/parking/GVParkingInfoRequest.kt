package com.calretor.globalvillage.network.request.parking

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getParkingInfoByCard (the parking ticket's number) and
 * getParkingInfoByPlateNumber (the car's plate) in GVAPIServices.
 */
class GVParkingInfoRequest(
    @Json(name = "cardNumber") var cardNumber: String? = null,
    @Json(name = "countryCode") var countryCode: String? = null,
    @Json(name = "cityCode") var cityCode: String? = null,
    @Json(name = "platePrefix") var platePrefix: String? = null,
    @Json(name = "plateNumber") var plateNumber: String? = null,
    @Json(name = "type") var type: Int? = null
) : Serializable
