package com.calretor.globalvillage.network.request.slot

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getRamadanSlots, getMajlisUpcomingBookig, getPackTableCount in GVAPIServices:
 * the day asked for (yyyy-MM-dd) and how many tables of two, four and six seats.
 */
class GVSlotRequest(
    @Json(name = "date") var date: String? = null,
    @Json(name = "tableTwo") var tableTwo: Int = 0,
    @Json(name = "tableFour") var tableFour: Int = 0,
    @Json(name = "tableSix") var tableSix: Int = 0
) : Serializable
