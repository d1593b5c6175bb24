/*
 * Maps a response whose single "data" object becomes one GVPromoCodeData, unlike the list form in
 * GVPromoCodeListResponse.
 */
package com.calretor.globalvillage.network.response.shakewin

import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVShakeWinAssignResponse(
    @Json(name = "data") val data: GVPromoCodeData? = null
) : GVBaseResponse(), Serializable
