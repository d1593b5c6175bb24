/*
 * Maps search results: a "total" and a "data" list of items, each with optional show schedules.
 * Two values are vars so client code can set them after parsing: SearchData.displaySchedule and
 * ShowSchedule.isToday; everything else keeps what the server sent.
 */
package com.calretor.globalvillage.network.response.search

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * total arrives as a string; using it as a number means parsing it, which fails on null or
 * non-numeric input.
 */
class GVSearchResponse(
    @Json(name = "total") val total: String? = null,
    @Json(name = "data") val data: List<SearchData>? = null
) : GVBaseResponse(), Serializable {

    /**
     * displaySchedule is filled on the client from showSchedule. Travels in an Intent under
     * "DATA".
     */
    class SearchData(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "image") val image: String? = null,
        @Json(name = "field_location") val fieldLocation: String? = null,
        @Json(name = "field_show_sub_title") val fieldShowSubTitle: String? = null,
        @Json(name = "enable_details") val enable_details: Boolean? = null,
        @Json(name = "is_detail_enabled") val is_detail_enabled: Boolean? = null,
        @Json(name = "showSchedule") val showSchedule: List<ShowSchedule>? = null,
        @Json(name = "displaySchedule") var displaySchedule: ShowSchedule? = null
    ) : Serializable

    /**
     * Apart from isToday, date, startTime and venue are fixed once constructed and stay as sent.
     */
    class ShowSchedule(
        @Json(name = "date") val date: String? = null,
        @Json(name = "startTime") val startTime: String? = null,
        @Json(name = "venue") val venue: String? = null,
        @Json(name = "isToday") var isToday: Boolean? = null
    ) : Serializable
}
