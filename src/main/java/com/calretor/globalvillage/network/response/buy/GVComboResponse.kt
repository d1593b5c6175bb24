/*
 * Maps one combo offer: a data object with display texts, a price, inclusion, exclusion and image
 * lists, blocked items under restriction, and the product ids it bundles.
 */
package com.calretor.globalvillage.network.response.buy

import com.calretor.globalvillage.model.GVBlockedItems
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getCarnivalCombo in GVAPIServices.
 */
class GVComboResponse(
    @Json(name = "data")
    val data: ComboData? = null
) : GVBaseResponse(), Serializable {

    /**
     * price is a nullable Double: a JSON 120 arrives as 120.0, and a missing key leaves null
     * rather than 0, so any display of it must handle null.
     */
    class ComboData(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "price")
        val price: Double? = null,

        @Json(name = "restrictionTitle")
        val restrictionTitle: String? = null,

        @Json(name = "inclusionsHeading")
        val inclusionsHeading: String? = null,

        @Json(name = "body")
        val body: String? = null,

        @Json(name = "terms")
        val terms: String? = null,

        @Json(name = "inclusions")
        val inclusions: List<String>? = null,

        @Json(name = "exclusions")
        val exclusions: List<String>? = null,

        @Json(name = "images")
        val images: List<String>? = null,

        @Json(name = "restriction")
        val restriction: List<GVBlockedItems>? = null,

        @Json(name = "product")
        val product: List<Product>? = null
    ) : Serializable

    /**
     * Wraps a single productId, keeping the backend's one-object-per-product list shape.
     */
    class Product(
        @Json(name = "productId")
        val productId: String? = null
    ) : Serializable
}
