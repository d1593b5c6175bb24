package com.calretor.globalvillage.network.request.vip_pack

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of setShowHide in GVAPIServices: a partner offer of a pack marked hidden (consumed
 * "yes") or shown again ("no").
 */
class OfferShowHideRequest(
    @Json(name = "packId") var packId: String? = null,
    @Json(name = "offerId") var offerId: String? = null,
    @Json(name = "consumed") var consumed: String? = null
) : Serializable
