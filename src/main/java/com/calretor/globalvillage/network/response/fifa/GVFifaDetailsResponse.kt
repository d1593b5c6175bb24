/*
 * Maps the FIFA details reply down to three configuration values under data.configurations, and
 * every level is nullable.
 */
package com.calretor.globalvillage.network.response.fifa

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getFifaDetail and getFifaDetails in GVAPIServices.
 */
class GVFifaDetailsResponse(
    @Json(name = "data")
    val data: GVFifaDetailData? = null
) : GVBaseResponse(), Serializable {

    class GVFifaDetailData(
        @Json(name = "configurations")
        val configurations: Configurations? = null
    ) : Serializable

    class Configurations(
        @Json(name = "gvFifaWarningLimit")
        val gvFifaWarningLimit: String? = null,

        @Json(name = "gvFifaSingleMatchProgramPrice")
        val gvFifaSingleMatchProgramPrice: String? = null,

        @Json(name = "gvFifaFulldayMatchProgramPrice")
        val gvFifaFulldayMatchProgramPrice: String? = null
    ) : Serializable
}
