/*
 * Maps the weekly-wonders reply: data is a list of WondersData, each with a title, a body and two
 * image fields, all nullable Strings.
 */
package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getWondersOfTheWeek and getCdnWondersOfTheWeek in GVAPIServices.
 */
class GVWondersOfTheWeekResponse(
    @Json(name = "data")
    val data: List<WondersData>? = null
) : GVBaseResponse(), Serializable {

    /**
     * The two image keys arrive separately and each may be null on its own, so callers choose
     * between them.
     */
    class WondersData(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "body")
        val body: String? = null,

        @Json(name = "field_wonders_of_the_week_image")
        val field_wonders_of_the_week_image: String? = null,

        @Json(name = "field_image")
        val field_image: String? = null
    ) : Serializable
}
