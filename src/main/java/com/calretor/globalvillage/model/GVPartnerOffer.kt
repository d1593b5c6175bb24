package com.calretor.globalvillage.model

import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVPartnerOffer(
    @Json(name = "merchant")
    val merchant: GVUserPacksResponse.Merchant? = null,

    @Json(name = "offersTile")
    val offersTile: List<String>? = null
) : Serializable
