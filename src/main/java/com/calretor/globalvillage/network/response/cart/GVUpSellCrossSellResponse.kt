/*
 * Wraps the up-sell call's suggestions: the body's data key becomes Data, whose suggestions list
 * holds GVAttractionData items in array order.
 */
package com.calretor.globalvillage.network.response.cart

import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getUpSellCrossSell in GVAPIServices.
 */
class GVUpSellCrossSellResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {

    /**
     * A missing key gives null suggestions; an empty array gives an empty list.
     */
    class Data(
        @Json(name = "suggestions")
        val suggestions: List<GVAttractionData>? = null
    ) : Serializable
}
