/*
 * Maps the 4D theatre reply in the pavilionResponse shape; its list, under listOfTheatre, holds
 * GVMeuseumResponse.GVMuseumItem entries.
 */
package com.calretor.globalvillage.network.response.beliveornot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getTheatre4dV1 in GVAPIServices; getTheatre4d returns a bare list of TheatreItem.
 */
class GVTheatre4DResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "error_message")
    val error_message: String? = null,

    @Json(name = "pavilionResponse")
    val pavilionResponse: PavilionResponse? = null
) : GVBaseResponse(), Serializable {

    class PavilionResponse(
        @Json(name = "listOfTheatre")
        val listOfTheatre: List<GVMeuseumResponse.GVMuseumItem>? = null
    ) : Serializable

    /**
     * Declares no properties, so a parsed object yields an empty instance.
     */
    class TheatreItem : Serializable
}
