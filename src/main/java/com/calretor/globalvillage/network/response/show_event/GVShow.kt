/*
 * Maps one show item: identifiers and names as strings, a single displaySchedule (a
 * GvShowSchedule) and a venueLocation. priority is kept as a string, so compared as text "10"
 * sorts before "2". field_beco_name appears both on the show and inside venueLocation, and the two
 * are parsed independently.
 */
package com.calretor.globalvillage.network.response.show_event

import com.squareup.moshi.Json
import java.io.Serializable

class GVShow(
    @Json(name = "nid") val nid: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "priority") val priority: String? = null,
    @Json(name = "itemType") val itemType: String? = null,
    @Json(name = "field_location") val fieldLocation: String? = null,
    @Json(name = "field_beco_id") val fieldBecoId: String? = null,
    @Json(name = "field_beco_name") val fieldBecoName: String? = null,
    @Json(name = "displaySchedule") val displaySchedule: GvShowSchedule? = null,
    @Json(name = "venueLocation") val venueLocation: VenueLocation? = null
) : Serializable {

    class VenueLocation(
        @Json(name = "name") val name: String? = null,
        @Json(name = "field_beco_name") val fieldBecoName: String? = null
    ) : Serializable
}
