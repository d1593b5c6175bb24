package com.calretor.globalvillage.network.response.buy

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One entry of the list returned by getSelbeVanPointCalc in GVAPIServices. quantity is the count
 * the user picks.
 */
class GVSelbeVanPointResponse(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "pointsPerItem")
    val pointsPerItem: String? = null,

    @Json(name = "maxItemQuantity")
    val maxItemQuantity: String? = null,

    @Json(name = "quantity")
    var quantity: Int = 0
) : GVBaseResponse(), Serializable
