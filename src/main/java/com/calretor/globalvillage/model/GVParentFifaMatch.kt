package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The matches of one date.
 */
class GVParentFifaMatch(
    @Json(name = "date")
    var date: String? = null,

    @Json(name = "matches")
    var matches: List<GVFifaMatch>? = null
) : Serializable
