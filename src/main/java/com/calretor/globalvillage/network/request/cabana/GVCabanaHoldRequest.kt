package com.calretor.globalvillage.network.request.cabana

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of cabanaHold in GVAPIServices: the slot to hold, how many cabanas, whether VIP.
 */
class GVCabanaHoldRequest(
    @Json(name = "slotId") var slotId: String? = null,
    @Json(name = "quantity") var quantity: Int? = null,
    @Json(name = "isVip") var isVip: Boolean? = null
) : Serializable
