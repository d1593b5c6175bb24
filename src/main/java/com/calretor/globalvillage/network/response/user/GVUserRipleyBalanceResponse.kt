/*
 * Reads a list of game name and play balance pairs; data is null when its key is absent. Each
 * balance is a nullable Double, so a JSON 10 arrives as 10.0.
 */
package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of ripleyBalance in GVAPIServices.
 */
class GVUserRipleyBalanceResponse(
    @Json(name = "data")
    val data: List<RipleyBalance>? = null
) : GVBaseResponse(), Serializable {

    class RipleyBalance(
        @Json(name = "gameName")
        val gameName: String? = null,

        @Json(name = "gamePlayBalance")
        val gamePlayBalance: Double? = null
    ) : Serializable
}
