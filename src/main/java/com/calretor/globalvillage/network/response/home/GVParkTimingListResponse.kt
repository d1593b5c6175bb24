/*
 * Moshi-mapped response holding a season's title and date plus its list of timing strings; every
 * field is optional and defaults to null when absent.
 */
package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVParkTimingListResponse(
    @Json(name = "field_season_title")
    val fieldSeasonTitle: String? = null,

    @Json(name = "field_season_date")
    val fieldSeasonDate: String? = null,

    @Json(name = "timings")
    val timings: List<String>? = null
) : GVBaseResponse(), Serializable
