package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getHomePageBanner in GVAPIServices: the home screen's sliders.
 */
class GVHomePageBannerResponse(
    @Json(name = "data")
    val data: List<GVHomeDataResponse.GVSliderData>? = null
) : GVBaseResponse(), Serializable
