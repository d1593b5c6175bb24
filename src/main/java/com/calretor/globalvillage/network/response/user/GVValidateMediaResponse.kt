/*
 * Unwraps data, then slotList, then each slot's point code and balance. Any level can be null, so
 * reaching a balance takes null checks on data and on slotList, and then one on the Double itself.
 */
package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of walletBalance, selbeVanCardBalance and guestSelbeVanCardBalance in GVAPIServices.
 */
class GVValidateMediaResponse(
    @Json(name = "data")
    val data: MediaData? = null
) : GVBaseResponse(), Serializable {

    class MediaData(
        @Json(name = "slotList")
        val slotList: List<Slot>? = null
    ) : Serializable

    class Slot(
        @Json(name = "membershipPointCode")
        val membershipPointCode: String? = null,

        @Json(name = "slotBalance")
        val slotBalance: Double? = null
    ) : Serializable
}
