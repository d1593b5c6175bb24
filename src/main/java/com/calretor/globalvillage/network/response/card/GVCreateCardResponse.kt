package com.calretor.globalvillage.network.response.card

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of createEsaadSaadCard in GVAPIServices: the card as stored.
 */
class GVCreateCardResponse : GVBaseResponse(), Serializable {
    @Json(name = "data")
    var data: GVViewCardListResponse.Card? = null
}
