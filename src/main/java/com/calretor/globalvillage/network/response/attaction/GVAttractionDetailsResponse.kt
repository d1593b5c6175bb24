package com.calretor.globalvillage.network.response.attaction

import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getAttractionDeatisl in GVAPIServices.
 */
class GVAttractionDetailsResponse(
    @Json(name = "data")
    val data: GVAttractionData? = null
) : GVBaseResponse(), Serializable
