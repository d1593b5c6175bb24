package com.calretor.globalvillage.network.response.dining

import com.calretor.globalvillage.network.response.GVBaseResponse
import dining.DiningItem
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of diningListFilter in GVAPIServices: the restaurants that pass the filter.
 */
class GVDiningResponse(
    @Json(name = "data") val data: List<DiningItem>? = null
) : GVBaseResponse(), Serializable
