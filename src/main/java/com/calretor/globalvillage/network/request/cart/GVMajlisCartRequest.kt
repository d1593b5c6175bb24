package com.calretor.globalvillage.network.request.cart

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of ramadanAddToCart in GVAPIServices: the majlis booking of the availability
 * screen (its day, slots and tables), or the booking made on the slot selection screen, for the
 * cart it names.
 */
class GVMajlisCartRequest(
    @Json(name = "shopcartId") var shopcartId: String? = null,
    @Json(name = "date") var date: String? = null,
    @Json(name = "slotIds") var slotIds: List<String>? = null,
    @Json(name = "tableTwo") var tableTwo: Int = 0,
    @Json(name = "tableFour") var tableFour: Int = 0,
    @Json(name = "tableSix") var tableSix: Int = 0,
    @Json(name = "bookingRefId") var bookingRefId: String? = null
) : Serializable
