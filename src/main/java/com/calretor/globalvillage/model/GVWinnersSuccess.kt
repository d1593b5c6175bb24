/*
 * Read-only title, description and cta strings from JSON; a missing key leaves its field null.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVWinnersSuccess(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "cta")
    val cta: String? = null
) : Serializable
