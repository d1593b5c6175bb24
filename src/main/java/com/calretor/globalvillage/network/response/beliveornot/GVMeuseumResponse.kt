/*
 * Maps a pavilion reply that wraps its items in pavilionResponse, next to its own status and
 * error_message on top of the inherited envelope. GVMuseumItem is reused by the mirror maze, 4D
 * theatre and power-up replies, so a change to its fields reaches all of them.
 */
package com.calretor.globalvillage.network.response.beliveornot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getMuseumV1 in GVAPIServices; getMuseum and repliesList return bare lists of
 * GVMuseumItem.
 */
class GVMeuseumResponse(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "error_message")
    val error_message: String? = null,

    @Json(name = "pavilionResponse")
    val pavilionResponse: PavilionResponse? = null
) : GVBaseResponse(), Serializable {

    /**
     * A missing listOfAttractionMuseum key leaves this null, not empty.
     */
    class PavilionResponse(
        @Json(name = "listOfAttractionMuseum")
        val listOfAttractionMuseum: List<GVMuseumItem>? = null
    ) : Serializable

    /**
     * Every field is a nullable String, including priority, so any ordering by it needs a parse
     * first; fieldImages is one String, not a list. favoriteNodeField is the only var, so it alone
     * can be changed after parsing.
     */
    class GVMuseumItem(
        @Json(name = "nid")
        val nid: String? = null,

        @Json(name = "title")
        val title: String? = null,

        @Json(name = "priority")
        val priority: String? = null,

        @Json(name = "body")
        val body: String? = null,

        @Json(name = "field_images")
        val fieldImages: String? = null,

        @Json(name = "field_location")
        val fieldLocation: String? = null,

        @Json(name = "field_beco_id")
        val fieldBecoId: String? = null,

        @Json(name = "field_beco_name")
        val fieldBecoName: String? = null,

        @Json(name = "favoriteNodeField")
        var favoriteNodeField: String? = null,

        /** The sections of the attraction's gallery. */
        @Json(name = "field_rbion_gallery_export")
        val fieldRbionGalleryExport: List<FieldRbionGalleryExport>? = null
    ) : Serializable

    class FieldRbionGalleryExport(
        @Json(name = "rbionGalleryTitle")
        val rbionGalleryTitle: String? = null,

        @Json(name = "rbionGalleryText")
        val rbionGalleryText: String? = null,

        @Json(name = "rbionGallerySuggestedTi")
        val rbionGallerySuggestedTi: String? = null,

        @Json(name = "rbionGalleryMultipleIma")
        val rbionGalleryMultipleIma: List<String>? = null
    ) : Serializable
}
