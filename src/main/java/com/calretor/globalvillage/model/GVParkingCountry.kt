package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The countries (with their cities) offered for car plates.
 */
class GVParkingCountry(
    @Json(name = "countries")
    val countries: List<Country>? = null
) : Serializable
