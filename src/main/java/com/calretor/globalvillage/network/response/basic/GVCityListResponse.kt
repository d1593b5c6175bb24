/*
 * Maps the city list reply: the status envelope plus a data array of id and name pairs.
 */
package com.calretor.globalvillage.network.response.basic

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getCities in GVAPIServices.
 */
class GVCityListResponse(
    @Json(name = "data")
    val data: List<GVCity>? = null
) : GVBaseResponse(), Serializable {

    /**
     * Both stay Strings; a numeric JSON id still parses, in its text form.
     */
    class GVCity(
        @Json(name = "id")
        val id: String? = null,

        @Json(name = "name")
        val name: String? = null
    ) : Serializable
}
