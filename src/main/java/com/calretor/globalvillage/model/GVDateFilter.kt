/*
 * Pairs a ShowFilterType with its title; both are nullable and default to null.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVDateFilter(
    @Json(name = "type")
    val type: ShowFilterType? = null,

    @Json(name = "title")
    val title: String? = null
) : Serializable
