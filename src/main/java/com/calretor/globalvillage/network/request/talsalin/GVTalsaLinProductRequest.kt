package com.calretor.globalvillage.network.request.talsalin

import com.squareup.moshi.Json
import java.io.Serializable

/** Request body of getTalsaLinProduct in GVAPIServices: the offer (nid) whose product is asked for. */
class GVTalsaLinProductRequest(
    @Json(name = "nid")
    var nid: String? = null
) : Serializable
