package com.calretor.globalvillage.network.response.talsalin

import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/** Response of getTalsaLinProduct in GVAPIServices: an offer's product. */
class GVTalsaLinProductResponse(
    @Json(name = "data") val data: TalsaLinProduct? = null
) : GVBaseResponse(), Serializable {

    /** The product as a place (images: a comma-separated list of image addresses) and what it sells. */
    class TalsaLinProduct(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "field_location") val fieldLocation: String? = null,
        @Json(name = "images") val images: String? = null,
        @Json(name = "field_beco_id") val fieldBecoId: String? = null,
        @Json(name = "field_beco_name") val fieldBecoName: String? = null,
        @Json(name = "favoriteNodeField") val favoriteNodeField: String? = null,
        @Json(name = "miniProducts") val miniProducts: List<GVAttractionData>? = null
    ) : Serializable
}
