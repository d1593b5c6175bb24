/*
 * Moshi model of three completion texts, completionTitle, completionMessage and completionCta,
 * each nullable and null by default.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVMessages(
    @Json(name = "completionTitle")
    val completionTitle: String? = null,

    @Json(name = "completionMessage")
    val completionMessage: String? = null,

    @Json(name = "completionCta")
    val completionCta: String? = null
) : Serializable
