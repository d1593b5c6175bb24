/*
 * Maps a response with its own status and error_message strings and a "data" list of tags, each an
 * id and name kept as strings.
 */
package com.calretor.globalvillage.network.response.review

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVGetTagResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "data") val data: List<Tag>? = null
) : GVBaseResponse(), Serializable {

    class Tag(
        @Json(name = "id") val id: String? = null,
        @Json(name = "name") val name: String? = null
    ) : Serializable
}
