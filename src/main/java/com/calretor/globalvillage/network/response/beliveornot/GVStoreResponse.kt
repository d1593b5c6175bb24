/*
 * Maps the store reply in the pavilionResponse shape, but its entries are StoreItem, holding
 * title, text and an image list, not the shared museum item.
 */
package com.calretor.globalvillage.network.response.beliveornot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getStoreProductsV1 in GVAPIServices; getStoreProducts returns a bare list of
 * StoreProduct.
 */
class GVStoreResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "error_message")
    val error_message: String? = null,

    @Json(name = "pavilionResponse")
    val pavilionResponse: PavilionResponse? = null
) : GVBaseResponse(), Serializable {

    /**
     * A missing listOfProducts key leaves this null rather than empty.
     */
    class PavilionResponse(
        @Json(name = "listOfProducts")
        val listOfProducts: List<StoreItem>? = null
    ) : Serializable

    /**
     * Has no properties, so every key of a parsed object is skipped and the instance carries
     * nothing.
     */
    class StoreProduct : Serializable

    class StoreItem(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "text")
        val text: String? = null,

        @Json(name = "images")
        val images: List<String>? = null
    ) : Serializable
}
