/*
 * Maps a services listing through Moshi. data is a list of ServicesCategory, each with a category
 * name, slug, id and list of Products. Each product lists SubProduct entries, each with a product
 * id and an amount string. The top two lists are MutableList, so callers can change them in place.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVDorvaLixListResponse(
    @Json(name = "data") val data: MutableList<ServicesCategory>? = null
) : GVBaseResponse(), Serializable {

    class ServicesCategory(
        @Json(name = "category") val category: String? = null,
        @Json(name = "categorySlug") val categorySlug: String? = null,
        @Json(name = "categoryId") val categoryId: String? = null,
        @Json(name = "products") val products: MutableList<Products>? = null
    ) : Serializable

    /**
     * Put in an Intent under "PRODUCTS" and "DATA".
     */
    class Products(
        @Json(name = "category") val category: String? = null,
        @Json(name = "categorySlug") val categorySlug: String? = null,
        @Json(name = "categoryId") val categoryId: String? = null,
        @Json(name = "serviceId") val serviceId: String? = null,
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "subProducts") val subProducts: List<SubProduct>? = null
    ) : Serializable

    /**
     * amount is a string, so callers must parse it.
     */
    class SubProduct(
        @Json(name = "productId") val productId: String? = null,
        @Json(name = "amount") val amount: String? = null
    ) : Serializable
}
