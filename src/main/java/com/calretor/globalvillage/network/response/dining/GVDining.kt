package com.calretor.globalvillage.network.response.dining

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A dining place that can be added to a route.
 */
class GVDining(
    @Json(name = "nid")
    val nid: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "priority")
    val priority: String? = null,

    @Json(name = "field_location")
    val fieldLocation: String? = null,

    @Json(name = "field_time")
    val fieldTime: String? = null,

    @Json(name = "field_beco_id")
    val fieldBecoId: String? = null,

    @Json(name = "field_beco_name")
    val fieldBecoName: String? = null
) : Serializable
