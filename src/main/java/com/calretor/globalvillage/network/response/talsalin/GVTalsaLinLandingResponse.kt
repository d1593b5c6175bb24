package com.calretor.globalvillage.network.response.talsalin

import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/** Response of getTalsaLinLanding in GVAPIServices: Mini World as a place, and its offers. */
class GVTalsaLinLandingResponse(
    @Json(name = "data") val data: Landing? = null
) : GVBaseResponse(), Serializable {

    /** Mini World: images is a comma-separated list of image addresses. */
    class Landing(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "field_location") val fieldLocation: String? = null,
        @Json(name = "images") val images: String? = null,
        @Json(name = "field_beco_id") val fieldBecoId: String? = null,
        @Json(name = "field_beco_name") val fieldBecoName: String? = null,
        @Json(name = "favoriteNodeField") val favoriteNodeField: String? = null,
        @Json(name = "offers") val offers: List<Offer>? = null
    ) : Serializable

    /**
     * miniProduct is set as a view tag and read back as a GVAttractionData. nid names the offer's
     * product (getTalsaLinProduct).
     */
    class Offer(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "images") val images: List<String>? = null,
        @Json(name = "miniProduct") val miniProduct: GVAttractionData? = null,
        @Json(name = "miniExperiences") val miniExperiences: MiniExperience? = null
    ) : Serializable

    class MiniExperience(
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "image") val image: List<String>? = null
    ) : Serializable
}
