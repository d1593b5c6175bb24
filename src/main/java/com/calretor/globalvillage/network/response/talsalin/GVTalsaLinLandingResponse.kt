package com.calretor.globalvillage.network.response.talsalin

import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVTalsaLinLandingResponse : GVBaseResponse(), Serializable {

    /**
     * miniProduct is set as a view tag and read back as a GVAttractionData.
     */
    class Offer(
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
