package com.calretor.globalvillage.network.request.shake

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of assignShakeAndWin in GVAPIServices: the offer picked from the shake & win list.
 */
class GVAssignOfferRequest(
    @Json(name = "id") val id: String? = null
) : Serializable
