package com.calretor.globalvillage.network.response.more

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * getMyQueries in GVAPIServices returns a bare list of QueryItem.
 */
class GVMyQueriesResponse : GVBaseResponse(), Serializable {

    class QueryItem(
        @Json(name = "countryName")
        val countryName: String? = null
    ) : Serializable

    class GVMyQueries : Serializable
}
