package com.calretor.globalvillage.network.response.slot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVSlotBookingResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {
    /** The booking made, until it is in the cart. */
    class Data(
        @Json(name = "bookingRefId")
        val bookingRefId: String? = null
    ) : Serializable
}
