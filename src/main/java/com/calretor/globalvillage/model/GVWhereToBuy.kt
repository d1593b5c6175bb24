package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A data class: the filter screen matches saved selections against freshly built options with
 * equality (contains/remove).
 */
data class GVWhereToBuy(
    @Json(name = "title")
    var title: String? = null,

    @Json(name = "value")
    var value: String? = null
) : Serializable
