package com.calretor.globalvillage.network.response.vip_pack

import activation.ActivatePackData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/** The activated pack, with the holder's packs. */
class ActivateVIPPackResponse(
    @Json(name = "data") val data: ActivatePackData? = null
) : GVBaseResponse(), Serializable
