package com.calretor.globalvillage.model

import android.os.Parcelable
import com.squareup.moshi.Json
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A name in each of the app's languages.
 */
@Parcelize
data class NameIntl(
        @Json(name = "en") val en: String? = null,
        @Json(name = "ar") val ar: String? = null,
): Parcelable, Serializable
