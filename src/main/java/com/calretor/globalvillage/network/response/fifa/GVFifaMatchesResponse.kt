package com.calretor.globalvillage.network.response.fifa

import com.calretor.globalvillage.model.GVParentFifaMatch
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getFifaMatches in GVAPIServices: the matches on sale, grouped by date.
 */
class GVFifaMatchesResponse(
    @Json(name = "data")
    val data: List<GVParentFifaMatch>? = null
) : GVBaseResponse(), Serializable
