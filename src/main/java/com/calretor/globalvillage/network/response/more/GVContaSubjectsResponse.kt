package com.calretor.globalvillage.network.response.more

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * getContactSubjects and getContactSubjects_ in GVAPIServices return bare lists of ContactSubjects.
 */
class GVContaSubjectsResponse : GVBaseResponse(), Serializable {

    class ContactSubjects(
        @Json(name = "tid")
        val tid: String? = null,

        @Json(name = "name")
        val name: String? = null
    ) : Serializable
}
