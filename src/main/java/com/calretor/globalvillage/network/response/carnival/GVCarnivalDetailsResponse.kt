package com.calretor.globalvillage.network.response.carnival

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of carnavalDetails in GVAPIServices.
 */
class GVCarnivalDetailsResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "error_message")
    val error_message: String? = null,

    @Json(name = "carnivalDetailsResponse")
    val carnivalDetailsResponse: GVCarnivalResponse.CarnivalDetails? = null
) : GVBaseResponse(), Serializable
