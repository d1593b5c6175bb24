/*
 * Maps the purchasable items reply: one data object holding park entry tickets and selbeVan items
 * as two separate lists.
 */
package com.calretor.globalvillage.network.response.buy

import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getBuyItems and getEntryData in GVAPIServices.
 */
class GVBuyItemsResponse(
    @Json(name = "data")
    val data: BuyItemsData? = null
) : GVBaseResponse(), Serializable {

    /**
     * Either list is null when its key is missing, so each is checked on its own.
     */
    class BuyItemsData(
        @Json(name = "parkEntry")
        val parkEntry: List<GVTicketData>? = null,

        @Json(name = "selbeVan")
        val selbeVan: List<GVSelbeVan>? = null
    ) : Serializable
}
