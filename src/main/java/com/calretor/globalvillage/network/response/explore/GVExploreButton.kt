/*
 * Maps the explore-button reply to one nullable link_title string inside data; a missing data
 * block and a missing key both read as null.
 */
package com.calretor.globalvillage.network.response.explore

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getExploreButton in GVAPIServices.
 */
class GVExploreButton(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "link_title")
        val link_title: String? = null
    ) : Serializable
}
