/*
 * Moshi model of a family member: id, name, relationship, date of birth as a string, and a
 * nullable flag named isUaeEesidence.
 */
package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

class GVFamilyMember(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "relationship")
    val relationship: GVRelationship? = null,

    @Json(name = "isUaeEesidence")
    val isUaeEesidence: Boolean? = null,

    @Json(name = "dob")
    val dob: String? = null
) : Serializable
