package com.calretor.globalvillage.network.response.cabana

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of cabanaHold in GVAPIServices.
 */
class GVCabanaHoldResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {
    /** The hold on the slot, until it is in the cart. */
    class Data(
        @Json(name = "holdId")
        val holdId: String? = null
    ) : Serializable
}
