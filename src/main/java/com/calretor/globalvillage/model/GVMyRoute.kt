package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A saved route (the user's own or a suggested one) with its stops.
 */
class GVMyRoute(
    @Json(name = "routeId")
    val routeId: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "desc")
    val desc: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "itemType")
    var itemType: String? = null,

    @Json(name = "location")
    val location: List<LocationListItem>? = null
) : Serializable
