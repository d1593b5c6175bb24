package com.calretor.globalvillage.network.request.slot

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of ramadanSlotBooking, ramadanSlotBookingStatus, majlisSlotBookingStatus,
 * changeBookingStatus in GVAPIServices: the day and the slots booked on it.
 */
class GVSlotBookingRequest(
    @Json(name = "date") var date: String? = null,
    @Json(name = "slotIds") var slotIds: List<String>? = null
) : Serializable
