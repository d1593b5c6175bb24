package com.calretor.globalvillage.network.response.pavilions

import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The details of a pavilion, photo point, shop or restaurant: images is a comma-separated list of
 * image addresses, virtualTour the address of its virtual tour, phone the number the reservation
 * call dials, reservation the address of its table booking page, menu the addresses of its menu pages, products what it sells (a pavilion's featured
 * products) and outlets its retailers.
 */
class GVPavilionDetailData(
    @Json(name = "nid") val nid: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "field_location") val fieldLocation: String? = null,
    @Json(name = "field_time") val fieldTime: String? = null,
    @Json(name = "images") val images: String? = null,
    @Json(name = "field_beco_id") val fieldBecoId: String? = null,
    @Json(name = "field_beco_name") val fieldBecoName: String? = null,
    @Json(name = "virtualTour") val virtualTour: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "reservation") val reservation: String? = null,
    @Json(name = "favoriteNodeField") var favoriteNodeField: String? = null,
    @Json(name = "menu") val menu: List<String>? = null,
    @Json(name = "products") val products: List<GVShoppingListResponse.ShoppingData>? = null,
    @Json(name = "outlets") val outlets: List<GVPavalionsItemsResponse.PavalionsItem>? = null
) : Serializable
