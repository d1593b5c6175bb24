package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A saved payment method. attributes is a JSON string (see GVPaymentAttributes); cvv is filled in
 * on the device.
 */
class GVPaymentMethod(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "attributes")
    val attributes: String? = null,

    @Json(name = "cvv")
    var cvv: String? = null
) : Serializable
