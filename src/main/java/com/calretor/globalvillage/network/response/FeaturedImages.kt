package com.calretor.globalvillage.network.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One image of a list of images; only its url is read.
 */
class FeaturedImages(
    @Json(name = "url")
    val url: String? = null
) : Serializable
