/*
 * The outer class adds no fields to GVBaseResponse and serves as the namespace for PavalionsItem,
 * which GVPavilionDetailData also uses for its outlets list. Every PavalionsItem field is a
 * String, including nid and priority. Ordering by priority directly therefore compares characters,
 * so "10" sorts before "9" unless callers convert it to a number first.
 * fieldPavilionMultipleImages is likewise a single String, not a list.
 */
package com.calretor.globalvillage.network.response.pavilions

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVPavalionsItemsResponse : GVBaseResponse(), Serializable {

    /**
     * A pavilion, retailer or photo point. favoriteNodeField and favoriteNodeField1 (a retailer's)
     * are flipped in place by the favourite toggles.
     */
    class PavalionsItem(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "priority") val priority: String? = null,
        @Json(name = "field_image") val fieldImage: String? = null,
        @Json(name = "field_pavilion_multiple_images") val fieldPavilionMultipleImages: String? = null,
        @Json(name = "field_location") val fieldLocation: String? = null,
        @Json(name = "field_pavilion_type") val fieldPavilionType: String? = null,
        @Json(name = "field_beco_id") val fieldBecoId: String? = null,
        @Json(name = "field_beco_name") val fieldBecoName: String? = null,
        @Json(name = "favoriteNodeField") var favoriteNodeField: String? = null,
        @Json(name = "favoriteNodeField1") var favoriteNodeField1: String? = null
    ) : Serializable
}
