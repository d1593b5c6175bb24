/*
 * Every ParkingInfo value except paid is a String, so entryTime, duration and amount reach callers
 * unparsed, and any time or money arithmetic starts with a parse.
 */
package com.calretor.globalvillage.network.response.parking

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/** A car's parking stay: when it came in, for how long, and what is due. */
class GVParkingInfoResponse(
    @Json(name = "data") val data: ParkingInfo? = null
) : GVBaseResponse(), Serializable {

    /**
     * paid is Boolean?, so a missing key reads as null, not false.
     */
    class ParkingInfo(
        @Json(name = "parkingId") val parkingId: String? = null,
        @Json(name = "plate") val plate: String? = null,
        @Json(name = "zone") val zone: String? = null,
        @Json(name = "entryTime") val entryTime: String? = null,
        @Json(name = "duration") val duration: String? = null,
        @Json(name = "amount") val amount: String? = null,
        @Json(name = "paid") val paid: Boolean? = null
    ) : Serializable
}
