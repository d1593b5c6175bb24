package com.calretor.globalvillage.network.response.beliveornot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getPowerUp in GVAPIServices: the power-up attractions.
 */
class GVPowerUpResponse(
    @Json(name = "data") val data: List<GVMeuseumResponse.GVMuseumItem>? = null
) : GVBaseResponse(), Serializable
