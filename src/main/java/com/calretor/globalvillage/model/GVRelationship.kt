/*
 * Holds one relationship name from JSON, null when absent.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVRelationship(
    @Json(name = "name")
    val name: String? = null
) : Serializable
