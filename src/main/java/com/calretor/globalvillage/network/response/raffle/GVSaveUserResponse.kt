/*
 * Maps a response whose "data" object becomes a GVWinnersSuccess, left null when absent, on top of
 * GVBaseResponse.
 */
package com.calretor.globalvillage.network.response.raffle

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import com.calretor.globalvillage.model.GVWinnersSuccess
import java.io.Serializable

class GVSaveUserResponse(
    @Json(name = "data")
    val data: GVWinnersSuccess? = null
) : GVBaseResponse(), Serializable
