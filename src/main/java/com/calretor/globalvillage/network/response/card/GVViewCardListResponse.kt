/*
 * Maps the card list; GVCreateCardResponse reuses its Card type for the one card it returns.
 */
package com.calretor.globalvillage.network.response.card

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getViewCard in GVAPIServices: the user's Esaad cards.
 */
class GVViewCardListResponse : GVBaseResponse(), Serializable {
    /**
     * A var, unlike most response fields, so it can be reassigned after parsing.
     */
    @Json(name = "data")
    var data: List<Card>? = null

    class Card(
        @Json(name = "id") val id: String? = null,
        @Json(name = "cardNumber") val cardNumber: String? = null,
        @Json(name = "cardType") val cardType: String? = null,
        @Json(name = "hasImages") val hasImages: Boolean? = null
    ) : Serializable
}
