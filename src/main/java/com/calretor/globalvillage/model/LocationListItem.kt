package com.calretor.globalvillage.model

import com.calretor.globalvillage.network.response.show_event.GVShow
import com.calretor.globalvillage.network.response.show_event.GvShowSchedule
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One stop of a saved route; also sent back in GVCreateRouteRequest (nodeid, priority, type).
 */
class LocationListItem(
    @Json(name = "nodeid")
    var nodeid: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "priority")
    var priority: Int? = null,

    @Json(name = "showSchedule")
    var showSchedule: GvShowSchedule? = null,

    @Json(name = "venueLocation")
    var venueLocation: GVShow.VenueLocation? = null,

    @Json(name = "field_beco_id")
    var fieldBecoId: String? = null,

    @Json(name = "field_beco_name")
    var fieldBecoName: String? = null,

    @Json(name = "locationMultipleImages")
    var locationMultipleImages: List<String>? = null
) : Serializable
