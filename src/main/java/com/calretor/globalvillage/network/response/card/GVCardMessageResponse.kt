/*
 * Adds no fields to the status envelope; the nested GVCardOffersType holds a single title.
 */
package com.calretor.globalvillage.network.response.card

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getCardMessage in GVAPIServices.
 */
class GVCardMessageResponse : GVBaseResponse(), Serializable {

    class GVCardOffersType(
        @Json(name = "title")
        val title: String? = null
    ) : Serializable
}
