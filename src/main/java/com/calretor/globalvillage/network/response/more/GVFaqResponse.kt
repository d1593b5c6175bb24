package com.calretor.globalvillage.network.response.more

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getFaqListing: the help questions. status "success" and the list as data.
 */
class GVFaqResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "data") val data: List<FaqItem>? = null
) : GVBaseResponse(), Serializable {

    class FaqItem(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "description")
        val description: String? = null
    ) : Serializable
}
