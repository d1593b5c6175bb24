package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of addCarInfo in GVAPIServices.
 */
class GVAddCarInfoRequest(
    @Json(name = "carId")
    var carId: String? = null,

    @Json(name = "packId")
    var packId: String? = null,

    @Json(name = "packNumber")
    var packNumber: String? = null,

    @Json(name = "saleId")
    var saleId: String? = null,

    @Json(name = "newPlatePrefix")
    var newPlatePrefix: String? = null,

    @Json(name = "newPlateNumber")
    var newPlateNumber: String? = null,

    @Json(name = "newCountryCode")
    var newCountryCode: String? = null,

    @Json(name = "newCityCode")
    var newCityCode: String? = null,

    @Json(name = "oldCityCode")
    var oldCityCode: String? = null,

    @Json(name = "oldCountryCode")
    var oldCountryCode: String? = null,

    @Json(name = "oldPlateNumber")
    var oldPlateNumber: String? = null,

    @Json(name = "oldPlatePrefix")
    var oldPlatePrefix: String? = null
) : Serializable
