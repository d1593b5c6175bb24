package com.calretor.globalvillage.network.response.fifa

import com.calretor.globalvillage.model.GVFifaMatch
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getFifaHomeMatches in GVAPIServices: the match schedule.
 */
class GVFifaScheduleResponse(
    @Json(name = "data")
    val data: List<GVFifaMatch>? = null
) : GVBaseResponse(), Serializable
