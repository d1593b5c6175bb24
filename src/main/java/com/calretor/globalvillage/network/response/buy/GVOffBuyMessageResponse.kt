/*
 * Maps the off-season buying notice: its own status and error_message beside the inherited
 * envelope, and a data object with the text, flags and two button labels.
 */
package com.calretor.globalvillage.network.response.buy

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getOffBuyMessage in GVAPIServices.
 */
class GVOffBuyMessageResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "error_message")
    val error_message: String? = null,

    @Json(name = "data")
    val data: OffSeasonMessage? = null
) : GVBaseResponse(), Serializable {

    /**
     * status here is a Boolean, unlike the outer String status; both Booleans are nullable, so a
     * missing key is null rather than false.
     */
    class OffSeasonMessage(
        @Json(name = "message")
        val message: String? = null,

        @Json(name = "status")
        val status: Boolean? = null,

        @Json(name = "button_text")
        val button_text: String? = null,

        @Json(name = "button_text_2")
        val button_text_2: String? = null,

        @Json(name = "loggedInStatus")
        val loggedInStatus: Boolean? = null
    ) : Serializable
}
