package com.calretor.globalvillage.adapters.vippass

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getUserVipPacks in GVAPIServices.
 */
class GVVIPPacksRequest(
    @Json(name = "drupalUserId")
    var drupalUserId: Int? = null
) : Serializable
