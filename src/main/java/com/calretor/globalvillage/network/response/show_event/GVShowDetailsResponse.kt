package com.calretor.globalvillage.network.response.show_event

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import shows.Show
import java.io.Serializable

/**
 * Response of getShowDetails in GVAPIServices: the show with all its schedules.
 */
class GVShowDetailsResponse(
    @Json(name = "data") val data: Show? = null
) : GVBaseResponse(), Serializable
