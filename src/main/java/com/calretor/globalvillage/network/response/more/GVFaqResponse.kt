package com.calretor.globalvillage.network.response.more

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * getFaqListing in GVAPIServices returns a bare list of FaqItem.
 */
class GVFaqResponse : GVBaseResponse(), Serializable {

    class FaqItem(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "description")
        val description: String? = null
    ) : Serializable
}
