package com.calretor.globalvillage.network.request.car

import com.squareup.moshi.Json
import java.io.Serializable

/** Request body of addEditMyCar and deleteMyCar in GVAPIServices: one of the user's cars. */
class GVAddEditMyCarRequest(
    @Json(name = "drupal_user_id") var drupalUserId: String? = null,
    @Json(name = "carId") var carId: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "mobileCode") var mobileCode: String? = null,
    @Json(name = "countryCode") var countryCode: String? = null,
    @Json(name = "cityCode") var cityCode: String? = null,
    @Json(name = "platePrefix") var platePrefix: String? = null,
    @Json(name = "plateNumber") var plateNumber: String? = null,
    @Json(name = "type") var type: Int? = null
) : Serializable
