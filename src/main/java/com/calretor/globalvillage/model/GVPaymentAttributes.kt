package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The attributes JSON string of a saved payment method, read with Gson.
 */
class GVPaymentAttributes(
    @Json(name = "sourceOfFunds")
    val sourceOfFunds: SourceOfFunds? = null
) : Serializable {

    class SourceOfFunds(
        @Json(name = "provided")
        val provided: Provided? = null
    ) : Serializable

    class Provided(
        @Json(name = "card")
        val card: Card? = null
    ) : Serializable

    class Card(
        @Json(name = "number")
        val number: String? = null
    ) : Serializable
}
