package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of setUserMultipleInterest in GVAPIServices: the interests (ids) the user picked.
 */
class GVAddMultipleInterestRequest(
    @Json(name = "uid")
    var uid: String? = null,

    @Json(name = "interest")
    var interest: List<String>? = null
) : Serializable
