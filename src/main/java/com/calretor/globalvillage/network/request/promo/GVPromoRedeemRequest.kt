package com.calretor.globalvillage.network.request.promo

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of redeemPromo, redeemShakePromo, deleteShakeAndWinOffer, deleteRaffleOffer in
 * GVAPIServices.
 */
class GVPromoRedeemRequest(
    @Json(name = "rid")
    var rid: String? = null,

    @Json(name = "platform")
    var platform: String? = null,

    @Json(name = "mediacode")
    var mediacode: String? = null
) : Serializable
