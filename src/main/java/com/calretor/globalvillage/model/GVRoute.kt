package com.calretor.globalvillage.model

import com.calretor.globalvillage.network.response.show_event.GVShow
import com.calretor.globalvillage.network.response.show_event.GvShowSchedule
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One stop in the route editor; also the ADD_ROUTE_DATA extra of the route screens. priority is
 * the stop's order as text.
 */
class GVRoute(
    @Json(name = "nodeid")
    var nodeid: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "itemType")
    var itemType: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "priority")
    var priority: String? = null,

    @Json(name = "displaySchedule")
    var displaySchedule: GvShowSchedule? = null,

    @Json(name = "venueLocation")
    var venueLocation: GVShow.VenueLocation? = null,

    @Json(name = "becoId")
    var becoId: String? = null,

    @Json(name = "becoName")
    var becoName: String? = null
) : Serializable
