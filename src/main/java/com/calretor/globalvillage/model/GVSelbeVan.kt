/*
 * Parses one body text plus six lists, all of GVAttractionData, so a single item type serves every
 * section.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A list whose key is absent stays null, not empty, so callers check before iterating.
 */
class GVSelbeVan(
    @Json(name = "body")
    val body: String? = null,

    @Json(name = "specials")
    val specials: List<GVAttractionData>? = null,

    @Json(name = "walletItems")
    val walletItems: List<GVAttractionData>? = null,

    @Json(name = "vipWallet")
    val vipWallet: List<GVAttractionData>? = null,

    @Json(name = "offers")
    val offers: List<GVAttractionData>? = null,

    @Json(name = "topUpSpecials")
    val topUpSpecials: List<GVAttractionData>? = null,

    @Json(name = "specialComboOffer")
    val specialComboOffer: List<GVAttractionData>? = null
) : Serializable
