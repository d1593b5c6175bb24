package com.calretor.globalvillage.network.response.show_event

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One dated performance of a show. isToday is also set on the client.
 */
class GvShowSchedule(
    @Json(name = "date") val date: String? = null,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "venue") val venue: String? = null,
    @Json(name = "field_beco_id") val fieldBecoId: String? = null,
    @Json(name = "field_beco_name") val fieldBecoName: String? = null,
    @Json(name = "isToday") var isToday: Boolean? = null
) : Serializable
