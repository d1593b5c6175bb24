package com.calretor.globalvillage.model

import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVPartnerOffer(
    @Json(name = "merchant")
    val merchant: GVUserPacksResponse.Merchant? = null,

    @Json(name = "offersTile")
    val offersTile: List<String>? = null,

    /** The offer's tickets: a code each, to show or copy, and hide once used. */
    @Json(name = "offers")
    val offers: List<GVUserPacksResponse.Offer>? = null
) : Serializable
