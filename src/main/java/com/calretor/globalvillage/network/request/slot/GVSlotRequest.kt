package com.calretor.globalvillage.network.request.slot

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getRamadanSlots, getMajlisUpcomingBookig, getPackTableCount in GVAPIServices: the
 * day (yyyy-MM-dd).
 */
class GVSlotRequest(
    @Json(name = "date") var date: String? = null
) : Serializable
