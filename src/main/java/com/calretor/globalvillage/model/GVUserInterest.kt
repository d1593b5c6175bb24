/*
 * One user interest as held in GVUserData.userInterest: tid, name and url, each nullable.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVUserInterest(
    @Json(name = "tid")
    val tid: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "url")
    val url: String? = null
) : Serializable
