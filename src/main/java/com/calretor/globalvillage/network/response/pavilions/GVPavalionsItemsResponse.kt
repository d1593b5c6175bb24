package com.calretor.globalvillage.network.response.pavilions

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of the pavilion listing, the popular pavilions and retailers and the taxonomies
 * (GVAPIServices getPavilions, getPopularPavilions, taxonomiesList): status "success" and the list
 * the endpoint names.
 */
class GVPavalionsItemsResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "pavilionResponse") val pavilionResponse: PavilionResponse? = null,
    @Json(name = "popularPavilionResponse") val popularPavilionResponse: List<PavalionsItem>? = null
) : GVBaseResponse(), Serializable {

    class PavilionResponse(
        @Json(name = "listOfPavilion") val listOfPavilion: List<PavalionsItem>? = null,
        @Json(name = "redirectUrl") val redirectUrl: String? = null,
        @Json(name = "listOfTaxonomy") val listOfTaxonomy: List<GVTaxonomies>? = null
    ) : Serializable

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
