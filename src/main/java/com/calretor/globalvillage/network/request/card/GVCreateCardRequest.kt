package com.calretor.globalvillage.network.request.card

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of createEsaadSaadCard in GVAPIServices: the card's number and kind.
 */
class GVCreateCardRequest(
    @Json(name = "cardNumber") var cardNumber: String? = null,
    @Json(name = "cardType") var cardType: String? = null
) : Serializable
