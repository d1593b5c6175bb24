package com.calretor.globalvillage.network.response.dining

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailData
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getDiningDetails in GVAPIServices: the restaurant.
 */
class GVDiningDetailsResponse(
    @Json(name = "data") val data: GVPavilionDetailData? = null
) : GVBaseResponse(), Serializable
