package com.calretor.globalvillage.network.response.raffle

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVRaffleWinnerResponse(
    @Json(name = "data")
    val data: List<Winner>? = null
) : GVBaseResponse(), Serializable {
    /** A winner of the raffle's draw and what they won. */
    class Winner(
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "prize")
        val prize: String? = null
    ) : Serializable
}
