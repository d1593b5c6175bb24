package com.calretor.globalvillage.network.response.carnival

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The carnivals of the listing; GVMoreController also builds one from a filtered list.
 */
class GVCarnvialListResponse(
    @Json(name = "district")
    var district: String? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "redirectUrl")
    var redirectUrl: String? = null,

    @Json(name = "list")
    var list: List<GVCarnivalResponse.CarnivalDetails>? = null
) : GVBaseResponse(), Serializable
