/*
 * Maps a shopping response with its own status and error_message, a top-level shoppingData list,
 * and a nested shoppingListResponse whose listOfShopping uses the same ShoppingData type, so items
 * from either place can be handled alike. Each item lists pavilions and retailers as separate
 * types that share a pbecoid key. Only ShoppingListResponse, ShopPavilion and
 * ShoppingData.favoriteNodeField are mutable, so code can build or change just those after
 * parsing.
 */
package com.calretor.globalvillage.network.response.shopping

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVShoppingListResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "shoppingData") val shoppingData: List<ShoppingData>? = null,
    @Json(name = "shoppingListResponse") val shoppingListResponse: ShoppingListResponse? = null
) : GVBaseResponse(), Serializable {

    /**
     * Also built on the client, with no arguments, to wrap a filtered list.
     */
    class ShoppingListResponse(
        @Json(name = "bannerImage") var bannerImage: String? = null,
        @Json(name = "promotionalOfferMessage") var promotionalOfferMessage: String? = null,
        @Json(name = "listOfShopping") var listOfShopping: List<ShoppingData>? = null
    ) : Serializable

    /**
     * favoriteNodeField is flipped in place by the favourite toggle.
     */
    class ShoppingData(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "featuredImage") val featuredImage: String? = null,
        @Json(name = "shopType") val shopType: List<String>? = null,
        @Json(name = "favoriteNodeField") var favoriteNodeField: String? = null,
        @Json(name = "shopPavilions") val shopPavilions: List<ShopPavilion>? = null,
        @Json(name = "shopRetailers") val shopRetailers: List<ShopRetailer>? = null
    ) : Serializable

    /**
     * Also built on the client, with no arguments, from pavilion and retailer entries.
     */
    class ShopPavilion(
        @Json(name = "pname") var pname: String? = null,
        @Json(name = "pid") var pid: String? = null,
        @Json(name = "pbecoid") var pbecoid: String? = null
    ) : Serializable

    /**
     * Unlike ShopPavilion its properties are vals, so a retailer is fixed once constructed, with
     * rtitle and rid where a pavilion has pname and pid.
     */
    class ShopRetailer(
        @Json(name = "rtitle") val rtitle: String? = null,
        @Json(name = "rid") val rid: String? = null,
        @Json(name = "pbecoid") val pbecoid: String? = null
    ) : Serializable
}
