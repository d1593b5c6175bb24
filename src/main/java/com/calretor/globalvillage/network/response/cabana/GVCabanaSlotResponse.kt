package com.calretor.globalvillage.network.response.cabana

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of cabanaSlot in GVAPIServices.
 */
class GVCabanaSlotResponse(
    @Json(name = "data")
    val data: CabanaSlotData? = null
) : GVBaseResponse(), Serializable {

    /** The slots free for the asked date, time, count and hours, best match first, and the whole evening. */
    class CabanaSlotData(
        @Json(name = "allowVip")
        val allowVip: Boolean? = null,

        @Json(name = "slots")
        val slots: List<GVSlot>? = null,

        @Json(name = "fullEvening")
        val fullEvening: GVSlot? = null
    ) : Serializable

    class GVSlot(
        @Json(name = "id")
        val id: String? = null,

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
