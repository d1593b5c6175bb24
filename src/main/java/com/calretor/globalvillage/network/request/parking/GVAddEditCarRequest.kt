package com.calretor.globalvillage.network.request.parking

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of addCar, editCar, editCarSuccess in GVAPIServices.
 */
class GVAddEditCarRequest(
    @Json(name = "packId")
    var packId: String? = null,

    @Json(name = "packNumber")
    var packNumber: String? = null,

    @Json(name = "countryCode")
    var countryCode: String? = null,

    @Json(name = "cityCode")
    var cityCode: String? = null,

    @Json(name = "platePrefix")
    var platePrefix: String? = null,

    @Json(name = "plateNumber")
    var plateNumber: String? = null,

    @Json(name = "type")
    var type: Int? = null,

    @Json(name = "uniqueId")
    var uniqueId: String? = null,

    @Json(name = "carId")
    var carId: String? = null,

    @Json(name = "uniqueGenId")
    var uniqueGenId: String? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "firstName")
    var firstName: String? = null,

    @Json(name = "lastName")
    var lastName: String? = null
) : Serializable
