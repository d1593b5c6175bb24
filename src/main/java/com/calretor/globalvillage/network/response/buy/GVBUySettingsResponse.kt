/*
 * Maps buy settings: data is a list of Settings objects, each carrying only a list of VIP media
 * code strings.
 */
package com.calretor.globalvillage.network.response.buy

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getSelbeVanSettings and getBuySettings in GVAPIServices.
 */
class GVBUySettingsResponse(
    @Json(name = "data")
    val data: List<Settings>? = null
) : GVBaseResponse(), Serializable {

    class Settings(
        @Json(name = "vipMediaCodes")
        val vipMediaCodes: List<String>? = null
    ) : Serializable
}
