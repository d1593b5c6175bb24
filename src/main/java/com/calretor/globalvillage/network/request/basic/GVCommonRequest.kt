package com.calretor.globalvillage.network.request.basic

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getCities, getCarnivalCombo in GVAPIServices.
 */
class GVCommonRequest(
    @Json(name = "country_id")
    var country_id: String? = null
) : Serializable
