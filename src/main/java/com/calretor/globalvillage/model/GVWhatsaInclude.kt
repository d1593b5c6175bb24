package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * type 1 to 6 picks the gradient behind the name.
 */
class GVWhatsaInclude(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "type")
    val type: Int? = null
) : Serializable
