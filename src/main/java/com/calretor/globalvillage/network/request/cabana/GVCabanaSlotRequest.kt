package com.calretor.globalvillage.network.request.cabana

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of cabanaSlot in GVAPIServices: the date (yyyy-MM-dd), start time (HH:mm), how
 * many cabanas, for how many hours, and whether booked as VIP.
 */
class GVCabanaSlotRequest(
    @Json(name = "date") var date: String? = null,
    @Json(name = "time") var time: String? = null,
    @Json(name = "quantity") var quantity: Int? = null,
    @Json(name = "hours") var hours: Int? = null,
    @Json(name = "isVip") var isVip: Boolean? = null
) : Serializable
