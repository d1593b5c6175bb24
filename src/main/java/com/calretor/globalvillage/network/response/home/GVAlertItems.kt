package com.calretor.globalvillage.network.response.home

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One entry of the list returned by getHomeAlerts in GVAPIServices.
 */
class GVAlertItems(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "body")
    val body: String? = null,

    @Json(name = "type")
    val type: Int? = null,

    @Json(name = "field_icon")
    val fieldIcon: String? = null,

    @Json(name = "field_background_color")
    val fieldBackgroundColor: String? = null,

    @Json(name = "field_title_color")
    val field_title_color: String? = null,

    @Json(name = "field_description_color")
    val field_description_color: String? = null
) : Serializable
