package com.calretor.globalvillage.network.request.cart

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of createCartGuestUser, createCartUser in GVAPIServices: the guest who buys the
 * cart.
 */
class GVAddGuestRequest(
    @Json(name = "shopcartId") var shopcartId: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "firstName") var firstName: String? = null,
    @Json(name = "lastName") var lastName: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "mobileCode") var mobileCode: String? = null,
    @Json(name = "mobile") var mobile: String? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "dob") var dob: String? = null,
    @Json(name = "nationality") var nationality: String? = null,
    @Json(name = "country") var country: String? = null,
    @Json(name = "emirate") var emirate: String? = null
) : Serializable
