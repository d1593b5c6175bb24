/*
 * Holds one promo code as Moshi parses it: ids, type and exitType, a numeric status, the code,
 * display text, a terms link and three call-to-action labels.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * offerExpiryDate stays a raw string; nothing here parses or compares it, so any date handling
 * falls to the caller.
 */
class GVPromoCodeData(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "rid")
    val rid: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "exitType")
    val exitType: String? = null,

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "promocode")
    val promocode: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "offerExpiryDate")
    val offerExpiryDate: String? = null,

    @Json(name = "termsTitle")
    val termsTitle: String? = null,

    @Json(name = "termsUrl")
    val termsUrl: String? = null,

    @Json(name = "cta")
    val cta: String? = null,

    @Json(name = "collectedCta")
    val collectedCta: String? = null,

    @Json(name = "cta_used")
    val cta_used: String? = null
) : Serializable
