/*
 * Moshi model of a country with its id, code, name and phone code, each nullable and null by
 * default.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVCountry(
    @Json(name = "countryId")
    val countryId: String? = null,

    @Json(name = "countryCode")
    val countryCode: String? = null,

    @Json(name = "countryName")
    val countryName: String? = null,

    @Json(name = "phoneCode")
    val phoneCode: String? = null
) : Serializable
