package com.calretor.globalvillage.network.request.fifa

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of addToFifaCart in GVAPIServices: tickets for the match starting at dateTimeFrom,
 * or with fullDay for every match of its day, for the cart it names.
 */
class GVFifaAddCartRequest(
    @Json(name = "shopcartId") var shopcartId: String? = null,
    @Json(name = "dateTimeFrom") var dateTimeFrom: String? = null,
    @Json(name = "quantity") var quantity: Int = 0,
    @Json(name = "fullDay") var fullDay: Boolean = false
) : Serializable
