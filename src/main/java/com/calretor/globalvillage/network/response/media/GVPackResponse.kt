package com.calretor.globalvillage.network.response.media

import com.calretor.globalvillage.model.GVPackDetails
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getPackList, getVipPackList and getUserPackList in GVAPIServices.
 */
class GVPackResponse(
    @Json(name = "data")
    val data: List<GVPackDetails>? = null
) : GVBaseResponse(), Serializable
