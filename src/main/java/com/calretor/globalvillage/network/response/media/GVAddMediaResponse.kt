/*
 * The reply nests an error text three levels deep as data.header.errorMessage, and each level is
 * nullable.
 */
package com.calretor.globalvillage.network.response.media

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of saveMedia and saveSelbeVanCard in GVAPIServices.
 */
class GVAddMediaResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "header")
        val header: Header? = null
    ) : Serializable

    /**
     * errorMessage is the only header field read; a missing header or key leaves it null.
     */
    class Header(
        @Json(name = "errorMessage")
        val errorMessage: String? = null
    ) : Serializable
}
