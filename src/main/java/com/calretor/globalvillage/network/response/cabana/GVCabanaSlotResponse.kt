package com.calretor.globalvillage.network.response.cabana

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of cabanaSlot in GVAPIServices.
 */
class GVCabanaSlotResponse : GVBaseResponse(), Serializable {

    class CabanaSlotData(
        @Json(name = "allowVip")
        val allowVip: Boolean? = null
    ) : Serializable

    class GVSlot(
        @Json(name = "start_dt")
        val start_dt: String? = null,

        @Json(name = "end_dt")
        val end_dt: String? = null,

        @Json(name = "total_price")
        val total_price: Double? = null,

        @Json(name = "vip_total_price")
        val vip_total_price: Double? = null
    ) : Serializable
}
