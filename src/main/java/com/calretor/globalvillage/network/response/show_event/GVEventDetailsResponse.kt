package com.calretor.globalvillage.network.response.show_event

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import shows.EventItem
import java.io.Serializable

/**
 * Response of getEventDetails in GVAPIServices: the event.
 */
class GVEventDetailsResponse(
    @Json(name = "data") val data: EventItem? = null
) : GVBaseResponse(), Serializable
