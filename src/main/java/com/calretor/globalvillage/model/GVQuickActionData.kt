package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * logo and logoBg are drawable resource ids.
 */
class GVQuickActionData(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "logo")
    val logo: Int? = null,

    @Json(name = "logoBg")
    val logoBg: Int? = null
) : Serializable
