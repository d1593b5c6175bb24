/*
 * Moshi model of one media entry: a type string plus an image URL and a video URL.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVImageVideo(
    @Json(name = "type")
    val type: String? = null,

    @Json(name = "imageUrl")
    val imageUrl: String? = null,

    @Json(name = "videoUrl")
    val videoUrl: String? = null
) : Serializable
