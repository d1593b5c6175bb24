/*
 * Moshi model of a pack: actualmediacode, packNumber and category, all strings that are nullable
 * and null by default.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVPackDetails(
    @Json(name = "actualmediacode")
    val actualmediacode: String? = null,

    @Json(name = "packNumber")
    val packNumber: String? = null,

    @Json(name = "category")
    val category: String? = null
) : Serializable
