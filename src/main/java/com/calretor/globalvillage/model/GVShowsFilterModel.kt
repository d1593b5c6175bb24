/*
 * Wraps one mutable ShowFilterType, null until chosen.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVShowsFilterModel(
    @Json(name = "showFilterType")
    var showFilterType: ShowFilterType? = null
) : Serializable
