package com.calretor.globalvillage.network.request.details

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of the detail calls (pavilionDetails, getShowDetails, carnavalDetails and others)
 * in GVAPIServices: the node asked for, in a language.
 */
class GVGetDetailsRequest(
    @Json(name = "nid")
    var nid: String? = null,

    @Json(name = "lang")
    var lang: String? = null
) : Serializable
