package com.calretor.globalvillage.network.response.more

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getMyQueries: the user's contact queries. status "success" and the list as data.
 */
class GVMyQueriesResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "data") val data: List<QueryItem>? = null
) : GVBaseResponse(), Serializable {

    class QueryItem(
        @Json(name = "countryName")
        val countryName: String? = null
    ) : Serializable

    class GVMyQueries : Serializable
}
