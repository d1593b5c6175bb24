/*
 * Groups a ticket type's title, slug and type string with its Product list. Both levels are
 * Serializable, and the nested Product needs no outer instance.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A park entry ticket type with its products.
 */
class GVTicketData(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "field_slug")
    val fieldSlug: String? = null,

    @Json(name = "ticketType")
    val ticketType: String? = null,

    @Json(name = "products")
    val products: List<Product>? = null
) : Serializable {

    /**
     * amount is a Double and quantityMax an Int, each null when absent. fieldSlug is a var, so
     * unlike its siblings it can be reassigned after parsing.
     */
    class Product(
        @Json(name = "id")
        val id: String? = null,

        @Json(name = "productId")
        val productId: String? = null,

        @Json(name = "title")
        val title: String? = null,

        @Json(name = "field_slug")
        var fieldSlug: String? = null,

        @Json(name = "amount")
        val amount: Double? = null,

        @Json(name = "quantityMax")
        val quantityMax: Int? = null,

        @Json(name = "productTag")
        val productTag: String? = null
    ) : Serializable
}
