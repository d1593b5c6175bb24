package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * ticketCount is the number of tickets the user has picked for this match in the list; it starts
 * at 0.
 */
class GVFifaMatch(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "matchDate")
    val matchDate: String? = null,

    @Json(name = "matchTime")
    val matchTime: String? = null,

    @Json(name = "dateTimeFrom")
    val dateTimeFrom: String? = null,

    @Json(name = "performanceDesc")
    val performanceDesc: String? = null,

    @Json(name = "quantityFree")
    val quantityFree: Int? = null,

    @Json(name = "ticketCount")
    var ticketCount: Int = 0
) : Serializable
