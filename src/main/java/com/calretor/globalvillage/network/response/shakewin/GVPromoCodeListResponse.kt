/*
 * Maps a response whose "data" array becomes a list of GVPromoCodeData, null rather than empty
 * when absent.
 */
package com.calretor.globalvillage.network.response.shakewin

import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVPromoCodeListResponse(
    @Json(name = "data") val data: List<GVPromoCodeData>? = null
) : GVBaseResponse(), Serializable
