package com.calretor.globalvillage.network.request.fifa

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getFifaMatches, getFifaHomeMatches in GVAPIServices: the day asked for
 * ("yyyy-MM-dd"), or none for all.
 */
class GVFifaMatchRequest(
    @Json(name = "date") var date: String? = null
) : Serializable
