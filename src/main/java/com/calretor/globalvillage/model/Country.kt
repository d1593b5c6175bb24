/*
 * Models a country record that Moshi reads from JSON keys of the same names. The cities field
 * reuses Country, so records nest. Every field defaults to null, and @Parcelize supplies the
 * Parcelable code.
 */
package com.calretor.globalvillage.model

import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
        @Json(name = "name") val name: String? = null,
        @Json(name = "nameIntl") val nameIntl: NameIntl? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "cities") val cities: List<Country>? = null,
        @Json(name = "prefixType") val prefixType: String? = null,
        @Json(name = "min") val min: Int? = null,
        @Json(name = "max") val max: Int? = null,
        @Json(name = "prefixes") val prefixes: List<String>? = null,
): Parcelable, Serializable
