/*
 * Moshi model of a car plate: an id, country, emirate, plate prefix and number, and a numeric
 * type, each nullable and null by default.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVCar(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "country")
    val country: String? = null,

    @Json(name = "emirate")
    val emirate: String? = null,

    @Json(name = "platePrefix")
    val platePrefix: String? = null,

    @Json(name = "plateNumber")
    val plateNumber: String? = null,

    @Json(name = "type")
    val type: Int? = null
) : Serializable
