package com.calretor.globalvillage.network.request.promo

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of addPromoCode, applyCoupon in GVAPIServices.
 */
class GVApplyPromoCodeRquest(
    @Json(name = "shopcartId")
    var shopcartId: String? = null,

    @Json(name = "couponcode")
    var couponcode: String? = null
) : Serializable
