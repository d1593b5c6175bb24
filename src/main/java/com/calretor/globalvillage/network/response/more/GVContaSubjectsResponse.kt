package com.calretor.globalvillage.network.response.more

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getContactSubjects: the contact form's subjects (getContactSubjects_ returns the bare list). status "success" and the list as data.
 */
class GVContaSubjectsResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "data") val data: List<ContactSubjects>? = null
) : GVBaseResponse(), Serializable {

    class ContactSubjects(
        @Json(name = "tid")
        val tid: String? = null,

        @Json(name = "name")
        val name: String? = null
    ) : Serializable
}
