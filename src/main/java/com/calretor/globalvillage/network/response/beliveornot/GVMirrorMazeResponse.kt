/*
 * Maps the mirror maze reply in the same pavilionResponse shape as the museum one, reusing
 * GVMeuseumResponse.GVMuseumItem for its entries.
 */
package com.calretor.globalvillage.network.response.beliveornot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getMirrorMazeV1 in GVAPIServices; getMirrorMaze returns a bare list of
 * MirrorMazeItem.
 */
class GVMirrorMazeResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "error_message")
    val error_message: String? = null,

    @Json(name = "pavilionResponse")
    val pavilionResponse: PavilionResponse? = null
) : GVBaseResponse(), Serializable {

    /**
     * Only the key differs from the museum wrapper: listOfMirrorMaze.
     */
    class PavilionResponse(
        @Json(name = "listOfMirrorMaze")
        val listOfMirrorMaze: List<GVMeuseumResponse.GVMuseumItem>? = null
    ) : Serializable

    /**
     * Declares no properties, so any JSON object parses into an empty instance.
     */
    class MirrorMazeItem : Serializable
}
