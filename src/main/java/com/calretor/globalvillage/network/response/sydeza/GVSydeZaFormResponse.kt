/*
 * Maps a form reply whose "data" object holds the thank-you screen's title, description and button
 * text, all nullable strings.
 */
package com.calretor.globalvillage.network.response.sydeza

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVSydeZaFormResponse(
    @Json(name = "data") val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "thanks_title") val thanks_title: String? = null,
        @Json(name = "thanks_descripition") val thanks_descripition: String? = null,
        @Json(name = "thanks_button_text") val thanks_button_text: String? = null
    ) : Serializable
}
