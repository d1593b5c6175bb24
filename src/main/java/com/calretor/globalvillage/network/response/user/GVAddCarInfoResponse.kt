/*
 * Maps a reply whose "data" holds one uniqueGeneratedId string; data and the id may each be null.
 */
package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of addCarInfo in GVAPIServices.
 */
class GVAddCarInfoResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "uniqueGeneratedId")
        val uniqueGeneratedId: String? = null
    ) : Serializable
}
