package com.calretor.globalvillage.network.request.route

import com.calretor.globalvillage.model.LocationListItem
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of createRoute, editRoute, deleteRoute in GVAPIServices.
 */
class GVCreateRouteRequest(
    @Json(name = "name")
    var name: String? = null,

    @Json(name = "location")
    var location: List<LocationListItem>? = null,

    @Json(name = "routeId")
    var routeId: String? = null
) : Serializable
