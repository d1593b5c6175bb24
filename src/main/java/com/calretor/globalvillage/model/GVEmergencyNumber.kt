/*
 * Moshi model holding only a title, nullable and null by default.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVEmergencyNumber(
    @Json(name = "title")
    val title: String? = null
) : Serializable
